/*
 * Builds a search box over a list in code, loads FAQ entries on the ChatState executor and filters
 * the list on every change of the search text. The worker runs FaqTask first and only then reads
 * the repository, so the reads follow whatever it stored; it gathers each section's entries,
 * fetches each again by id through getFaq and hands the list to the main thread. The faqs list is
 * only changed and read on the main thread, where show() rebuilds the adapter from it.
 */
package com.miraro.chatbot;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.miraro.chatbot.data.FaqRepository;
import com.miraro.chatbot.db.model.Faq;
import com.miraro.chatbot.db.model.Section;
import com.miraro.chatbot.session.ChatState;
import com.miraro.chatbot.task.FaqTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The FAQ screen: loads the FAQ list from the help desk into its database, lists its entries and
 * narrows them to those whose question or answer holds the searched words; a tapped entry shows its answer.
 */
public class FAQActivity extends Activity {

    EditText searchView;
    ListView faqList;
    ArrayAdapter<Faq> adapter;
    /**
     * Every loaded entry; the adapter holds only those matching the current search.
     */
    final List<Faq> faqs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchView = new EditText(this);
        searchView.setHint(android.R.string.search_go);
        root.addView(searchView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        faqList = new ListView(this);
        faqList.setAdapter(adapter);
        root.addView(faqList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        faqList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Faq faq = adapter.getItem(position);
                // The ArrayAdapter shows each Faq by its toString, while the dialog shows its
                // title and body.
                new AlertDialog.Builder(FAQActivity.this).setTitle(faq.getTitle()).setMessage(faq.getBody()).show();
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after each edit, and once more when loading finishes.
                show();
            }
        });
        ChatState.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                new FaqTask().run();
                List<Faq> loaded = new ArrayList<>();
                FaqRepository repository = new FaqRepository();
                List<Section> sections = repository.getSections();
                // A null section list leaves the loaded list empty, so the screen shows nothing.
                if (sections != null) {
                    for (Section section : sections) {
                        for (Faq faq : repository.getFaqsInSection(section.getSectionId())) {
                            loaded.add(repository.getFaq(faq.getFaqId()));
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        faqs.clear();
                        faqs.addAll(loaded);
                        show();
                    }
                });
            }
        });
    }

    void show() {
        // Matching is a lower-cased substring test in the root locale on title or body; an empty
        // or blank query shows every entry. Example: the query "Pay " becomes "pay" and matches
        // the title "Payment".
        String query = searchView.getText().toString().trim().toLowerCase(Locale.ROOT);
        adapter.clear();
        for (Faq faq : faqs) {
            if (query.isEmpty() || faq.getTitle().toLowerCase(Locale.ROOT).contains(query)
                    || faq.getBody().toLowerCase(Locale.ROOT).contains(query)) {
                adapter.add(faq);
            }
        }
    }
}
