/*
 * Dialog fragment that lists languages, one row with a radio button per language. The first row
 * pairs the current locale's language code with a label from a string resource; the rest come from
 * "code|name" entries in a string array. Tapping a row passes the code, name and position to
 * OnLanguageSelectedListener and dismisses. The close image dismisses without a choice, and
 * cancelling clears the listener. Callers set listener and selectedIndex, both public fields,
 * before the view is created.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.ListImageBinding;
import com.galtavik.happy.module.live.fragment.VideoChatDialogFragment;
import com.galtavik.happy.utility.LocaleManager;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public final class LanguageDialog extends VideoChatDialogFragment {
    /**
     * Held only in this field, not in the arguments, so it is null if the system recreates the
     * fragment.
     */
    public Context context;
    /**
     * The row checked when the list opens; 0 is the current-locale row.
     */
    public int selectedIndex = 0;
    public OnLanguageSelectedListener listener;

    public static LanguageDialog newInstance(Context context) {
        LanguageDialog languageDialog = new LanguageDialog();
        languageDialog.context = context;
        languageDialog.setArguments(new Bundle());
        return languageDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyDialogWindow();
        ListImageBinding listImageBinding = (ListImageBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dy, null, false);
        List languages = new ArrayList();
        String string = getString(R.string.vz);
        languages.add(new String[]{LocaleManager.getInstance().getLocale().getLanguage(), string});
        // Each entry is "code|name"
        for (String entry : getResources().getStringArray(R.array.n)) {
            String[] parts = entry.split("\\|");
            // Example: "en|English" becomes {"en", "English"}. An entry without "|" throws at
            // parts[1], and pieces after a second "|" are ignored.
            languages.add(new String[]{parts[0], parts[1]});
        }
        // An index past the list closes the dialog at once. The close and cancel listeners below
        // are still attached.
        if (this.selectedIndex >= languages.size()) {
            dismiss();
        } else {
            final LanguageAdapter languageAdapter = new LanguageAdapter(languages);
            languageAdapter.selected = this.selectedIndex;
            listImageBinding.listView.setAdapter(languageAdapter);
            listImageBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    languageAdapter.selected = i;
                    languageAdapter.notifyDataSetChanged();
                    languageAdapter.selected = selectedIndex;
                    // Without a listener the tap neither reports a choice nor dismisses, so the
                    // dialog stays open.
                    if (LanguageDialog.this.listener != null) {
                        LanguageDialog.this.listener.onLanguageSelected(((String[]) languages.get(i))[0], ((String[]) languages.get(i))[1], i);
                        LanguageDialog.this.dismiss();
                    }
                }
            });
        }
        listImageBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        // Cancelling by back press or outside tap clears the listener. The close-image path leaves
        // it set.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                LanguageDialog.this.listener = null;
            }
        });
        return listImageBinding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen minus 30 dp on each side and height wraps the content.
            // Cancelable settings are left as they are.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(MiApp.getInstance()) - (2 * DensityUtil.dp2px(30.0f)), -2);
        }
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String languageCode, String languageName, int position);
    }

    /**
     * Adapter over {code, name} pairs. It shows the name and checks the row whose position equals
     * selected.
     */
    final class LanguageAdapter extends BaseAdapter {
        int selected = 0;
        private List<String[]> items;

        public LanguageAdapter(List<String[]> list) {
            this.items = list;
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final int getCount() {
            return this.items != null ? this.items.size() : 0;
        }

        private String[] getItemAt(int i) {
            return this.items.get(i);
        }

        @Override
        public final Object getItem(int i) {
            return getItemAt(i);
        }

        @Override
        public final boolean hasStableIds() {
            // Positions serve as ids, and the list is never changed after construction.
            return true;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Row views are reused: a row is inflated, and its two views cached in a tag holder,
            // only when no convertView is passed.
            if (view == null) {
                ViewHolder newHolder = new ViewHolder();
                view = LayoutInflater.from(LanguageDialog.this.getContext()).inflate(R.layout.gl, null);
                newHolder.title = (TextView) view.findViewById(R.id.a2s);
                newHolder.radioButton = (RadioButton) view.findViewById(R.id.uz);
                view.setTag(newHolder);
                viewHolder = newHolder;
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            String name = getItemAt(i)[1];
            viewHolder.title.setText(name);
            viewHolder.radioButton.setChecked(this.selected == i);
            return view;
        }

        final class ViewHolder {
            public TextView title;
            public RadioButton radioButton;

            private ViewHolder() {
            }
        }
    }
}
