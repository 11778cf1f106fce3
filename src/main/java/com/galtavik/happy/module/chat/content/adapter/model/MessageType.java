/*
 * Enumerates chat message kinds, each pairing a numeric index with a MessageDirection; the int
 * constants below repeat many of those indices as compile-time ints.
 */
package com.galtavik.happy.module.chat.content.adapter.model;

public enum MessageType {

    //0 未知:
    Nil(0, MessageDirection.DirectionNone),

    //11 文本
    ReceivedText(11, MessageDirection.DirectionReceive),
    /**
     * Paired kinds share a tens digit: received ends in 1 and sent ends in 2, as with 11 and 12.
     */
    SentText(12, MessageDirection.DirectionSend),

    //21 语音
    ReceivedVoice(21, MessageDirection.DirectionReceive),
    SentVoice(22, MessageDirection.DirectionSend),

    //31 视频通话
    ReceivedVideoCall(31, MessageDirection.DirectionReceive),
    SentVideoCall(32, MessageDirection.DirectionSend),


    //41 图片
    ReceivedPicture(41, MessageDirection.DirectionReceive),
    SentPicture(42, MessageDirection.DirectionSend),

    //51 视频
    ReceivedShortVideo(51, MessageDirection.DirectionReceive),
    SentShortVideo(52, MessageDirection.DirectionSend),

    //61 表情
    ReceivedSticker(61, MessageDirection.DirectionReceive),
    SentSticker(62, MessageDirection.DirectionSend),

    //71 礼物
    ReceivedGift(71, MessageDirection.DirectionReceive),
    SentGift(72, MessageDirection.DirectionSend),

    //101 加好友
    ReceivedFriendShip(101, MessageDirection.DirectionReceive),
    SentFriendShip(102,MessageDirection.DirectionSend),

    //110 邀请视频
    ReceivedInviteVideoChat(110, MessageDirection.DirectionReceive),
    /**
     * This pair breaks that pattern: received is 110 and sent is 111.
     */
    SentInviteVideoChat(111, MessageDirection.DirectionSend),

    //501 索要礼物
    ReceivedDemandGift(501, MessageDirection.DirectionReceive),
    SendDemandGift(502, MessageDirection.DirectionSend),

    /**
     * SystemInfo uses 103, between the friendship and video-invite pairs, and has no direction.
     */
    SystemInfo(103,MessageDirection.DirectionNone),

    //201 分割线
    Divider(201,MessageDirection.DirectionNone),

    //301 加载更多
    Load(301,MessageDirection.DirectionNone),

    //401 管理消息
    ManagerMsg(401,MessageDirection.DirectionNone),
    ;

    /**
     * Each int equals the index of its matching constant, e.g. RECEIVER_VIDEO is 51, like
     * ReceivedShortVideo; friendship (101, 102) and SystemInfo (103) have no int here.
     */
    public static final int RECEIVER_TEXT = 11;
    public static final int SEND_TEXT = 12;

    public static final int RECEIVER_VOICE = 21;
    public static final int SEND_VOICE = 22;

    public static final int RECEIVER_VIDEO_CALL = 31;
    public static final int SEND_VIDEO_CALL = 32;

    public static final int RECEIVER_PICTURE = 41;
    public static final int SEND_PICTURE = 42;

    public static final int RECEIVER_VIDEO = 51;
    public static final int SEND_VIDEO = 52;

    public static final int RECEIVER_STICKER = 61;
    public static final int SEND_STICKER = 62;

    public static final int RECEIVER_GIFT = 71;
    public static final int SEND_GIFT = 72;


    public static final int RECEIVER_INVITE_VIDEO_CHAT = 110;
    public static final int SEND_INVITE_VIDEO_CHAT = 111;

    public static final int RECEIVER_DEMAND_GIFT = 501;
    public static final int SEND_DEMAND_GIFT = 502;

    public static final int MESSAGE_DIVIDE = 201;

    public static final int MESSAGE_LOAD = 301;

    public static final int MESSAGE_MANAGE = 401;

    /**
     * No two constants share an index value.
     */
    public int index = 0;
    /**
     * Starts as none, but every constant overwrites it in the constructor.
     */
    private MessageDirection messageDirection = MessageDirection.DirectionNone;

    /**
     * Enum constructors are implicitly private; every constant supplies both its index and its
     * direction.
     */
    MessageType(int index ,MessageDirection messageDirection){
        this.index = index;
        this.messageDirection = messageDirection;
    }
}
