/*
 * Dialog that lets the user pick one price from a list passed in as an int array. newInstance
 * stores the array in the arguments, and onCreateDialog turns it into a single-choice list with
 * the first entry preselected. The confirm button reports the checked price to the listener and
 * then closes the dialog. Rows show a positive price as its number with a check icon, and any
 * other value as a fixed label.
 */
package com.galtavik.happy.module.messages.converstions;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ListPanelBinding2;
import com.galtavik.happy.ui.widgets.drawable.SizedDrawable;
import com.galtavik.happy.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceSelectDialog extends com.trello.rxlifecycle2.components.support.RxDialogFragment implements View.OnClickListener {
    private ListPanelBinding2 binding;
    private PriceAdapter adapter;

    /**
     * Stays -1 until a confirm with a checked row; it then holds the price just reported.
     */
    private int selectedPrice = -1;
    /**
     * Set by the caller after creation. When it is null, a confirm still closes the dialog but
     * reports nothing.
     */
    public OnPriceSelectedListener listener;


    /**
     * The only place the arguments receive their price array; onCreateDialog reads it without a
     * null check.
     */
    public static PriceSelectDialog newInstance(int[] prices) {
        Bundle args = new Bundle();
        args.putIntArray("extra_prices", prices);
        PriceSelectDialog dialog = new PriceSelectDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.i_, null, false);
        binding.confirmButton.setOnClickListener(this);

        // Boxed into a list because the adapter serves Integer items.
        int[] prices = getArguments().getIntArray("extra_prices");
        List<Integer> priceList = new ArrayList<>(prices.length);
        for (int item : prices) {
            priceList.add(item);
        }

        binding.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new PriceAdapter(priceList);
        binding.listView.setAdapter(adapter);
        // Preselects the first row, so a confirm right after opening reports prices[0]. With an
        // empty array nothing is checked and confirm does nothing.
        binding.listView.setItemChecked(0, true);
        Dialog dialog = new AlertDialog.Builder(getContext())
                .setView(binding.getRoot())
                .create();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.confirmButton) {
            int checkedItemPosition = binding.listView.getCheckedItemPosition();
            // Guards the case where no row is checked; the dialog then stays open.
            if (checkedItemPosition >= 0) {
                selectedPrice = adapter.getPrice(checkedItemPosition);
                if (listener != null) {
                    listener.onPriceSelected(selectedPrice);
                }
                // Allows state loss so the dismissal does not fail if the click arrives after the
                // state was saved.
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view because all content is set on the AlertDialog in onCreateDialog.
        return null;
    }

    public interface OnPriceSelectedListener {
        void onPriceSelected(int price);
    }

    final class PriceAdapter extends BaseAdapter {
        private List<Integer> prices = null;
        private Drawable checkIcon;

        public PriceAdapter(List<Integer> prices1) {
            this.prices = prices1;
            // The check icon is built once with a 16 dp size and shared by every row.
            checkIcon = new SizedDrawable(getResources().getDrawable(R.drawable.a4g), AppUtils.dpToPx(getContext(), 16));
        }

        @Override
        public final int getCount() {
            return this.prices != null ? this.prices.size() : 0;
        }

        @Override
        public final Object getItem(int i) {
            return this.getPrice(i);
        }

        public final Integer getPrice(int i) {
            return this.prices.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // Ids are positions. That is enough for hasStableIds because the price list is only
            // set in the constructor.
            return i;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final View getView(int index, View reuseView, ViewGroup viewGroup) {
            PriceViewHolder holder = null;
            // Holder reuse: a new row is inflated and tagged with its holder, and a recycled row
            // reads its holder back from the tag.
            if (reuseView == null) {
                holder = new PriceViewHolder();
                reuseView = LayoutInflater.from(getContext()).inflate(R.layout.i9, null);
                holder.checkedText = (CheckedTextView) reuseView.findViewById(R.id.zl);
                reuseView.setTag(holder);
            } else {
                holder = (PriceViewHolder) reuseView.getTag();
            }

            int price = getPrice(index);
            // Example: 50 shows "50" with the icon, while 0 or a negative value shows the string
            // resource with no icon.
            boolean priceValid = price > 0;
            String priceText = priceValid ? String.valueOf(price) : PriceSelectDialog.this.getResources().getString(R.string.jf);

            Drawable[] compoundDrawables = holder.checkedText.getCompoundDrawables();
            // The left drawable is set or cleared on every bind, so a recycled row never keeps an
            // icon from an earlier price. The other three drawables are passed back unchanged.
            if (priceValid) holder.checkedText.setCompoundDrawablesWithIntrinsicBounds(this.checkIcon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            else                    holder.checkedText.setCompoundDrawablesWithIntrinsicBounds(null, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            holder.checkedText.setText(priceText);
            return reuseView;
        }

    }

    static final class PriceViewHolder {
        public CheckedTextView checkedText;

        private PriceViewHolder() {}
    }
}
