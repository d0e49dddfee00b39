/*
 * A single-choice list dialog. The constructor fills a ListView with the given strings and marks
 * the given index. A tap stores the row's text and index and closes the dialog; the caller then
 * reads them through the getters.
 */
package com.pelranor.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.riqixuanze.BankDialogAdapter;

public class BankDialog extends BaseDialog {
    private int selectPosition;
    private String text;
    public BankDialog(Context context,String[] list, Integer position) {
        super(context);
        // A null position leaves the index at its default of 0, so the first row is marked.
        if(position!=null){
            selectPosition = position;
        }
        setContentView(R.layout.dialog_band);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new BankDialogAdapter(context,list,selectPosition));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view.findViewById(R.id.textView3);
                text = (String) textView.getText();
                selectPosition = position;
                dismiss();
            }
        });
    }
    /**
     * Null until a row is tapped. Closing any other way leaves it null, while getPosition keeps
     * the initial index.
     */
    public String getText() {
        return text;
    }

    public int getPosition() {
        return selectPosition;
    }
}
