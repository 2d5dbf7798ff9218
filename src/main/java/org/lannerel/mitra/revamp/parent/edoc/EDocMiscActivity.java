/*
 * Screen listing the documents of one category, with a search box that filters them. onCreate
 * reads a JSON array and a category name from the Intent and keeps only the entries whose EDocType
 * matches that name, as CertificateModel objects. When any match, a CertificateAdapter shows them
 * in a vertical RecyclerView; otherwise the empty layout is shown. The TextWatcher hides the list
 * before each edit, then filters the adapter and switches between list and empty layout depending
 * on whether the filter left any items.
 */
package org.lannerel.mitra.revamp.parent.edoc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.model.CertificateModel;

import app.edoc.CertificateAdapter;

public class EDocMiscActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CertificateAdapter adapter;
    private EditText searchEdit;
    private List<CertificateModel> certificates;
    private LinearLayout emptyLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edoc_misc);
        recyclerView = (RecyclerView) findViewById(R.id.rv_misc);
        searchEdit = (EditText) findViewById(R.id.ed_searchMisc);
        toolbar = (Toolbar)findViewById(R.id.miscToolbar);
        emptyLayout = (LinearLayout)findViewById(R.id.linearLayout);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs before every edit; one of the two callbacks below shows the list again when
                // an adapter exists, so the list stays hidden only when there is no adapter.
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (adapter != null) {
                    // Filter.filter works on a background thread, so the item count read just
                    // below still reflects the previous filter; the listener in afterTextChanged
                    // corrects the visibility once the new result is published.
                    adapter.getFilter().filter(charSequence);
                    String str = charSequence.toString().trim();
                    // A blank query never shows the empty layout, even with zero items.
                    if (adapter.getItemCount() == 0 && !str.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    try {
                        final String str = editable.toString().trim();
                        // adapter is null when there were no documents; the resulting exception is
                        // caught, so the empty layout stays visible.
                        // Filters again after the edit and decides visibility once filtering has
                        // finished; the filter leaves count unset, so the adapter is asked.
                        adapter.getFilter().filter(str, new Filter.FilterListener() {
                            @Override
                            public void onFilterComplete(int count) {
                                if (adapter.getItemCount() == 0 && !str.isEmpty()) {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // documentList is expected to be a JSON array string of objects with EDocType and
        // certificate_* keys.
        String document_json = getIntent().getStringExtra("documentList");
        String documentType = getIntent().getStringExtra("documentType");
        // The title is set before the null check, so a missing documentType leaves the toolbar
        // without a title.
        toolbar.setTitle(documentType);
        if(document_json!=null && documentType!=null)
        {
          try {
              JSONArray jsonArray = new JSONArray(document_json);
              certificates = new ArrayList<>();
              for(int i=0;i<jsonArray.length();i++)
              {
                  // Matching is exact and case-sensitive; with 5 entries of which 2 are "Misc",
                  // two models are built and each carries the count "5", the length of the whole
                  // array.
                  if(jsonArray.getJSONObject(i).getString("EDocType").equals(documentType))
                  {
                      CertificateModel certificate = new CertificateModel(
                              jsonArray.getJSONObject(i).getString("certificate_name"),
                              jsonArray.getJSONObject(i).getString("certificate_url"),
                              jsonArray.getJSONObject(i).getString("certificate_type"),
                              jsonArray.getJSONObject(i).getString("certificate_uploaded_on"),documentType,String.valueOf(jsonArray.length()));
                      certificates.add(certificate);
                  }
              }
          }
          catch (Exception e)
          {

          }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // certificates is null when either extra is missing, which also lands here and shows the
        // empty layout.
        if(certificates != null && certificates.size()>0) {
            adapter = new CertificateAdapter(this, certificates);
            recyclerView.setAdapter(adapter);
        }
        else
        {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
