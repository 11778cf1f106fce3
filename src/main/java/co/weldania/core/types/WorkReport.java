/*
 * Parcelable report page with a title and a list of reportItem rows. At both levels, writeToParcel
 * and the Parcel constructor must write and read the strings in the same order. The list is
 * written with writeTypedList and rebuilt through reportItem.CREATOR.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an anchor's work report: its title and its rows, each a label (or an image link)
 * and a value.
 */
public class WorkReport implements Parcelable {

    /**
     * One row of a work report.
     */
    public static class reportItem implements Parcelable {
        public String label;
        public String value;

        public reportItem(String label, String value) {
            this.label = label;
            this.value = value;
        }

        /**
         * Reads label and then value, matching the order in writeToParcel.
         */
        protected reportItem(Parcel in) {
            label = in.readString();
            value = in.readString();
        }

        /**
         * Used by WorkReport's Parcel constructor, through createTypedArrayList, to rebuild each
         * row.
         */
        public static final Creator<reportItem> CREATOR = new Creator<reportItem>() {
            @Override
            public reportItem createFromParcel(Parcel in) {
                return new reportItem(in);
            }

            @Override
            public reportItem[] newArray(int size) {
                return new reportItem[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public String title;
    /**
     * Starts empty. The Parcel constructor replaces it with the list it reads.
     */
    public List<reportItem> items = new ArrayList<>();

    public WorkReport() {
    }

    protected WorkReport(Parcel in) {
        title = in.readString();
        // The title comes first and then the list, as writeToParcel writes them; each row is built
        // by reportItem.CREATOR.
        items = in.createTypedArrayList(reportItem.CREATOR);
    }

    public static final Creator<WorkReport> CREATOR = new Creator<WorkReport>() {
        @Override
        public WorkReport createFromParcel(Parcel in) {
            return new WorkReport(in);
        }

        @Override
        public WorkReport[] newArray(int size) {
            return new WorkReport[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Writes the list size and then each row through reportItem.writeToParcel.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither the page nor its rows write file descriptors.
        return 0;
    }
}
