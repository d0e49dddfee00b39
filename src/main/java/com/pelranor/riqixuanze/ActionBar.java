/*
 * Builds a title bar from an inflated layout that has a left icon area, a title, and a right area
 * with an icon and text. The constructor inflates the layout, looks up the child views, reads the
 * styled XML attributes into fields, and then calls initView. initView pushes those fields through
 * the public setters, so values from attributes and later runtime changes take the same path. The
 * bar listens for clicks on the left area, the title and the right area, and onClick forwards each
 * click to the callback the caller has stored for it.
 */
package com.pelranor.riqixuanze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelranor.R;

/**
 * 自定义ActionBar
 * <p/>
 * 属性:
 * 1.左侧Icon
 * 2.左侧Icon可见性 ==> visible/invisible/gone
 * 3.标题内容 ==> 字符串或引用一个字符串资源
 * 4.右侧Icon
 * 5.右侧控件可见性 ==> visible/invisible/gone
 */
@SuppressLint("InflateParams")
public class ActionBar extends LinearLayout implements View.OnClickListener {

    /**
     * 标题文字View
     */
    private TextView mTvTitle;
    /**
     * 左侧图标
     */
    private ImageView mIvLeft;
    /**
     * 左侧布局
     */
    private LinearLayout mLayoutLeft;
    /**
     * 右侧布局
     */
    private RelativeLayout mLayoutRight;
    /**
     * 右侧ImageView
     */
    private ImageView mIvRight;

    /**
     * Nothing in initView or the attributes sets this text, so its content and visibility come
     * from the layout until setRightText or setRightTextVisibility is called.
     */
    private TextView mTvRight;

    /**
     * 标题文字
     */
    private CharSequence mTitle;
    /**
     * 左侧按钮点击事件
     */
    private View.OnClickListener mOnLeftClickListener;
    /**
     * 右侧按钮点击事件
     */
    private View.OnClickListener mOnRightClickListener;
    /**
     * 标题文字点击事件
     */
    private View.OnClickListener mOnTitleClickListener;

    /**
     * 左侧图标
     */
    private Drawable mLeftDrawable;
    /**
     * 右侧图标
     */
    private Drawable mRightDrawable;

    /**
     * 左侧按钮可见性
     */
    private int mLeftVisibility = View.VISIBLE;
    /**
     * 右侧按钮可见性
     */
    private int mRightVisibility = View.VISIBLE;

    /**
     * Root of the inflated layout, whose background setActionBar recolours.
     */
    private LinearLayout mParent;

    /**
     * The click ids equal the layout ids of the three clickable views, so onClick can switch on
     * the id of the view it receives.
     */
    public static final int LEFT_CLICK_ID = R.id.actionbar_layout_left;
    public static final int RIGHT_CLICK_ID = R.id.actionbar_layout_right;
    public static final int TITLE_CLICK_ID = R.id.actionbar_tv_title;

    /**
     * A bar created in code has no attributes, so every value falls back to its default: the title
     * stays null, the left area shows left_arrow_selector and the right area is gone.
     */
    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and every view field stays null, so the setters
        // would throw there.
        if (!isInEditMode()) {
            // Inflating with a null root drops the root's own layout params, which is why addView
            // supplies full width and content height explicitly.
            View actionbar = LayoutInflater.from(context).inflate(R.layout.include_actionbar, null);
            addView(actionbar, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

            // These lookups search the newly added child, so each id must exist in
            // include_actionbar; otherwise the field is null and later setter calls fail.
            mLayoutLeft = (LinearLayout) findViewById(R.id.actionbar_layout_left);
            mIvLeft = (ImageView) findViewById(R.id.actionbar_iv_left);
            mTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
            mLayoutRight = (RelativeLayout) findViewById(R.id.actionbar_layout_right);
            mIvRight = (ImageView) findViewById(R.id.actionbar_iv_right);
            mTvRight = (TextView) findViewById(R.id.actionbar_tv_right);
            mParent = (LinearLayout) findViewById(R.id.actionbar_parent);

            //自定义属性
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.actionbar);
            // getString returns null when the title attribute is absent. The lookup below, with -1
            // as the not-found marker, covers a string reference, and if both fail mTitle stays
            // null.
            mTitle = array.getString(R.styleable.actionbar_ab_c_title);
            if (mTitle == null) {
                int titleResId = array.getResourceId(R.styleable.actionbar_ab_c_title, -1);
                if (titleResId != -1) {
                    mTitle = getResources().getString(titleResId);
                }
            }
            // Visibility attributes arrive as indexes that getVisibility maps to View constants.
            // The left default 0 gives VISIBLE, while the right default 2 gives GONE, so the right
            // area stays hidden unless the XML asks for it.
            mLeftVisibility = getVisibility(array.getInt(R.styleable.actionbar_ab_b_leftVisibility, 0));
            // Each icon falls back to a built-in drawable when its attribute is missing.
            mLeftDrawable = getResources().getDrawable(array.getResourceId(R.styleable.actionbar_ab_a_leftIcon, R.drawable.left_arrow_selector));
            mRightVisibility = getVisibility(array.getInt(R.styleable.actionbar_ab_e_rightVisibility, 2));
            mRightDrawable = getResources().getDrawable(array.getResourceId(R.styleable.actionbar_ab_d_rightIcon, R.drawable.ic_action_nothing));

            mTvTitle.setTextColor(Color.parseColor("#FE7418"));
            // Recycling must come after every read, because the TypedArray goes back to a shared
            // pool.
            array.recycle();

            // initView runs last because it needs both the looked-up views and the attribute
            // values.
            initView();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch passes the stored target view, which is the same view as v. A null callback
        // makes the click do nothing.
        switch (v.getId()) {
            case LEFT_CLICK_ID:
                if (mOnLeftClickListener != null) {
                    mOnLeftClickListener.onClick(mLayoutLeft);
                }
                break;
            case RIGHT_CLICK_ID:
                if (mOnRightClickListener != null) {
                    mOnRightClickListener.onClick(mLayoutRight);
                }
                break;
            case TITLE_CLICK_ID:
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onClick(mTvTitle);
                }
                break;
        }
    }

    /**
     * Applies the attribute-derived fields through the public setters and attaches the three click
     * listeners last.
     */
    private void initView() {
        //设置左侧Icon
        setLeftImageDrawable(mLeftDrawable);
        //设置左侧Layout可见性
        setLeftVisibility(mLeftVisibility);
        //设置标题文字
        setTitle(mTitle);
        //设置标题文字的点击方法
        setTitleClickable(false);
        //设置右侧Icon
        setRightImageDrawable(mRightDrawable);
        //设置右侧Icon可见性
        setRightVisibility(mRightVisibility);

        //设置点击监听
        mLayoutLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mLayoutRight.setOnClickListener(this);
    }

    /**
     * 根据自定义属性,返回可见性
     *
     * @param visibilityIndex 自定义属性中的可见性
     */
    private int getVisibility(int visibilityIndex) {
        // Maps attribute indexes to View constants: 1 gives INVISIBLE and 2 gives GONE. Index 0
        // and any other value fall through to VISIBLE, so an index of 5 still shows the view.
        int visibility = View.VISIBLE;
        switch (visibilityIndex) {
            case 1:
                visibility = View.INVISIBLE;
                break;

            case 2:
                visibility = View.GONE;
                break;
        }
        return visibility;
    }

    /**
     * 获取标题的TextView
     */
    public TextView getTitleView() {
        return mTvTitle;
    }

    /**
     * 获取左侧ImagerView
     */
    public ImageView getLeftView() {
        return mIvLeft;
    }

    /**
     * 获取右侧ImageView
     */
    public ImageView getRightView() {
        return mIvRight;
    }

    /**
     * 设置左侧Icon(资源Id)
     *
     * @param resId 资源Id
     */
    public void setLeftImageResource(int resId) {
        // Resources.getDrawable throws Resources.NotFoundException for an unknown id.
        setLeftImageDrawable(getResources().getDrawable(resId));
    }

    /**
     * 设置左侧Icon(图片)
     *
     * @param drawable 图片
     */
    public void setLeftImageDrawable(Drawable drawable) {
        // The drawable is kept in mLeftDrawable as well as shown, so the field holds the last icon
        // set.
        mLeftDrawable = drawable;
        mIvLeft.setImageDrawable(mLeftDrawable);
    }

    /**
     * 设置左侧图标可见性
     *
     * @param visibility 取值范围: View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public void setLeftVisibility(int visibility) {
        // Values other than the three constants are ignored, which leaves the current visibility
        // unchanged.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE)
            mLayoutLeft.setVisibility(visibility);
    }

    /**
     * 设置标题文字
     *
     * @param title 标题文字
     */
    public void setTitle(CharSequence title) {
        // A null title is stored as is, and the TextView shows it as empty text.
        mTitle = title;
        mTvTitle.setText(title);
    }


    public void setActionBar(String color){
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a string it cannot parse.
        mParent.setBackgroundColor(Color.parseColor(color));
    }



    /**
     * 设置标题文字的颜色
     *
     * @param color 颜色
     */
    public void setTitleTextColor(int color) {
        // A later call to setTitleClickable replaces this color, since that method also sets the
        // title color.
        mTvTitle.setTextColor(color);
    }

    /**
     * 设置标题文字是否可点击
     *
     * @param clickable 是否可点击
     */
    public void setTitleClickable(boolean clickable) {
        mTvTitle.setClickable(clickable);

        //如果可点击则附带按下效果
        if (clickable) {
            // The clickable case loads a color state list so the text color can follow the pressed
            // state; the other case sets one fixed color.
            mTvTitle.setTextColor(getResources().getColorStateList(R.color.white));
        } else {
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 设置标题居左
     */
    public void setTitleLeft() {
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    /**
     * 设置标题居中
     */
    public void setTitleCenter() {
        mTvTitle.setGravity(Gravity.CENTER);
    }

    /**
     * 设置右侧Icon(资源Id)
     *
     * @param resId 图片资源Id
     */
    public void setRightImageResource(int resId) {
        setRightImageDrawable(getResources().getDrawable(resId));
    }

    /**
     * 设置右侧Icon(Bitmap)
     *
     * @param bitmap Bitmap
     */
    public void setRightImageBitmap(Bitmap bitmap) {
        // Wraps the bitmap in a drawable and stores it through setRightImageDrawable, like the
        // other right icon setters.
        setRightImageDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * 设置右侧Icon(图片)
     *
     * @param drawable 图片
     */
    public void setRightImageDrawable(Drawable drawable) {
        mRightDrawable = drawable;

        mIvRight.setImageDrawable(mRightDrawable);
    }

    /**
     * 设置右侧按钮可见性
     *
     * @param visibility 取值范围: View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public void setRightVisibility(int visibility) {
        // Values other than the three constants are ignored, which leaves the right area's
        // visibility unchanged.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE)
            mLayoutRight.setVisibility(visibility);
    }

    /**
     * 设置右侧TextView的文字内容
     *
     * @param str 内容字符串
     */
    public void setRightText(String str) {
        mTvRight.setText(str);
    }

    /**
     * 设置右侧TextView的文字颜色
     *
     * @param textColor 颜色
     */
    public void setRightTextColor(int textColor) {
        mTvRight.setTextColor(textColor);
    }

    /**
     * 设置右侧TextView的可见性
     *
     * @param visibility 取值范围: View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public void setRightTextVisibility(int visibility) {
        // Changes only the right text view, separately from the visibility that setRightVisibility
        // gives the right area.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE)
            mTvRight.setVisibility(visibility);
    }

    /**
     * 设置左侧按钮点击事件
     */
    public void setOnLeftClickListener(View.OnClickListener onClickListener) {
        // Setting a new listener replaces the previous one, and passing null turns the left
        // callback off.
        mOnLeftClickListener = onClickListener;
    }

    /**
     * 设置标题文字点击事件
     */
    public void setOnTitleClickListener(View.OnClickListener onClickListener) {
        mOnTitleClickListener = onClickListener;
    }

    /**
     * 设置右侧按钮点击事件
     */
    public void setOnRightClickListener(View.OnClickListener onClickListener) {
        mOnRightClickListener = onClickListener;
    }

}
