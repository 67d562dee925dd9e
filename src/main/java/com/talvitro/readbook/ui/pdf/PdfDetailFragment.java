/*
 * Loads the version list once the view is set up, fills the version arrays from it and lists the
 * first version's books; picking from the popup reloads the list for another index. Book rows
 * reuse the collected-books row binder, with openBook as their click action. openBook is static so
 * other screens can call it with their own fragment: it fetches the document address by book id
 * and pushes PdfFragment only while that fragment is still added.
 */
package com.talvitro.readbook.ui.pdf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment;
import com.talvitro.readbook.ui.pdf.bean.PdfItemBean;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.RowsCallback;
import com.talvitro.readbook.util.UrlUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.view.RxToast;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * E-book screen, opened from the home banner and entries: the textbooks of one version, the first
 * version at first; tv_version names it and picks another. A book opens its document in
 * PdfFragment.
 */
public class PdfDetailFragment extends BaseFragment {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CommonAdapter mAdapter;
    /**
     * Kept as two parallel arrays in which one index gives a version's id and its name; they start
     * empty so clickVersion shows nothing before the version list arrives.
     */
    private String[] versionIds = new String[0];
    private String[] versionNames = new String[0];

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pdf_detail;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.tv_version)
    void clickVersion() {
        // An empty array means the versions have not loaded or came back empty, so no popup opens.
        if (versionNames.length > 0) {
            new XPopup.Builder(_mActivity).maxHeight(800).asCenterList(getString(R.string.study_choose_version), versionNames,
                    new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            loadBooks(position);
                        }
                    }).show();
        }
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ShouCangSjFragment.SjItemViewBinder binder = new ShouCangSjFragment.SjItemViewBinder(new ShouCangSjFragment.SjItemViewBinder.OnBookClick() {
            @Override
            public void onBookClick(PdfItemBean bean) {
                openBook(PdfDetailFragment.this, bean);
            }
        });
        mAdapter = RowsCallback.list(rv, PdfItemBean.class, binder);
        OkGo.<String>post(UrlUtils.URL_TYPE_SJ).tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject body = JSON.parseObject(response.body());
                // A non-zero status shows the server's message but does not stop the method; the
                // data array is still read below.
                if (body != null && body.getIntValue("status") != 0) {
                    RxToast.warning(body.getString("msg"));
                }
                JSONArray data = body == null ? null : body.getJSONArray("data");
                if (data == null || data.isEmpty()) {
                    return;
                }
                // Both arrays are replaced with new ones sized to data; for example, two entries
                // named X and Y give versionNames {X, Y}, and loadBooks(0) then shows X.
                versionIds = new String[data.size()];
                versionNames = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    versionIds[i] = data.getJSONObject(i).getString("id");
                    versionNames[i] = data.getJSONObject(i).getString("name");
                }
                loadBooks(0);
            }
        });
    }

    /**
     * Lists the textbooks of the version at index.
     */
    private void loadBooks(int index) {
        // index must lie within the arrays; callers pass 0 after a non-empty load, or a popup
        // position taken from versionNames.
        tv_version.setText(versionNames[index]);
        JSONObject object = new JSONObject();
        object.put("versionId", versionIds[index]);
        // Only the first page is requested, with UrlUtils.ROWS as the limit; no later page is
        // fetched here.
        object.put("page", 1);
        object.put("limit", UrlUtils.ROWS);
        OkGo.<String>post(UrlUtils.URL_SEARCH_SJ).tag(this).upJson(object.toJSONString()).execute(new RowsCallback(mAdapter) {
            @Override
            protected Object row(JSONObject item) {
                return item.toJavaObject(PdfItemBean.class);
            }
        });
    }

    /**
     * Asks for the book's document address and opens it over the screen from; a book without one
     * says why. The collected books open through it too.
     */
    public static void openBook(final SupportFragment from, final PdfItemBean book) {
        // The book id goes in as the last path segment, and the request is tagged with the calling
        // fragment rather than with this screen.
        OkGo.<String>post(UrlUtils.URL_PDF_LOADER + "/" + book.getId()).tag(from).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject body = JSON.parseObject(response.body());
                // A reply that lands after from has left its activity is dropped, so start is not
                // called on a detached fragment.
                if (body == null || !from.isAdded()) {
                    return;
                }
                if (body.getIntValue("status") == 0) {
                    // With status 0, data holds the document address, and the book's name becomes
                    // the title of the new screen.
                    from.start(PdfFragment.newInstance(body.getString("data"), book.getName()));
                } else {
                    RxToast.warning(body.getString("msg"));
                }
            }
        });
    }
}
