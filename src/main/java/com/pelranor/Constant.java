/*
 * String keys shared across the app: broadcast action names, special list-item keys, account-state
 * values and a message extension attribute name. They are added to the constants inherited from
 * EaseConstant.
 */
package com.pelranor;

import com.pelranor.HuanXin.EaseConstant;

public class Constant extends EaseConstant{
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	//新好友请求
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	//群聊
	public static final String GROUP_USERNAME = "item_groups";
	//聊天室
	public static final String CHAT_ROOM = "item_chatroom";
	//机器人
	public static final String CHAT_ROBOT = "item_robots";

	public static final String ACCOUNT_REMOVED = "account_removed";
	public static final String ACCOUNT_CONFLICT = "conflict";
	//消息扩展属性,保存机器人消息
	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
