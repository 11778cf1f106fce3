package co.weldania.core.dao.sorter;

import co.weldania.core.dao.Message;

import java.util.Comparator;

public class MessageSorter implements Comparator<Message> {

    public static final int ORDER_TYPE_ASC = 0;
    public static final int ORDER_TYPE_DESC = 1;
    private int order = ORDER_TYPE_DESC;

    public MessageSorter() {

    }

    public MessageSorter(int order) {
        this.order = order;
    }

    /**
     * Orders by the value of getDate().toDate(): oldest first for ORDER_TYPE_ASC, newest first for any
     * other order (DESC is the default). If either message is null, the result is -1 in ascending
     * mode and 1 otherwise.
     */
    @Override
    public int compare(Message lhs, Message rhs) {
        if (order == ORDER_TYPE_ASC) {
            if (lhs != null && rhs != null) {
                lhs.getDate().toDate();
                rhs.getDate().toDate();
                return lhs.getDate().toDate().compareTo(rhs.getDate().toDate());
            }
            return -1;
        } else {
            if (lhs != null && rhs != null) {
                lhs.getDate().toDate();
                rhs.getDate().toDate();
                return rhs.getDate().toDate().compareTo(lhs.getDate().toDate());
            }
            return 1;
        }
    }
}
