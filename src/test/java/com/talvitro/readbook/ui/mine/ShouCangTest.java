/*
 * Checks the collections page opened from the Mine tab, whose child pages each load one kind of
 * collected item from a numbered myCollect path and list it. openCollections sets the profile and
 * play-record replies, opens Mine, taps the collections row and returns the page left on top; page
 * then finds a child page by class in that page's child fragment manager. Each test sets replies
 * for paths 0, 1, 2 and 4 before opening and reads the child pages right away, without switching
 * tabs. rows reads the adapter's items directly, while tapRow and assertEmptyShown lay the list
 * out first to reach real row views.
 */
package com.talvitro.readbook.ui.mine;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitro.readbook.R;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpFragment;
import com.talvitro.readbook.ui.pdf.PdfFragment;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShouCangTest extends MineTestBase {

    private static Fragment page(ShouCangFragment sc, Class<?> type) {
        for (Fragment f : sc.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // The class name in the failure shows which child page was not created.
        throw new AssertionError(type.getSimpleName() + " missing");
    }

    private static List<?> rows(Fragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // Reads data items, not row views, so no layout pass is needed; an empty-state row counts
        // as one item.
        return ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    private static void tapRow(Fragment page, int position) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // getChildAt counts laid-out children from the top, which matches the adapter position
        // only while the list is unscrolled, as it is here.
        assertTrue(rv.getChildAt(position).performClick());
    }

    /** The list shows its one empty row, with the empty-collection text. */
    private static void assertEmptyShown(Fragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // An empty collection still holds one item, the empty-state row.
        assertEquals(1, rows(page).size());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        TextView text = rv.getChildAt(0).findViewById(R.id.tv_load_failed);
        // The text is compared with the string resource instead of a literal, so the check follows
        // the resource.
        assertEquals(page.getString(R.string.load_no_sc_en), text.getText().toString());
    }

    private ShouCangFragment openCollections() throws Exception {
        answer("/User-Server/userSettingHx", INFO);
        answer("/curriculum/getPlayRecords", NO_HIS);
        MineFragment mine = openMine();
        // rl_my_shoucang opens the collections page, which is then the top fragment.
        assertTrue(mine.getView().findViewById(R.id.rl_my_shoucang).performClick());
        idle();
        settle();
        return (ShouCangFragment) top();
    }

    @Test
    public void eachKindListsWhatTheServerReturns() throws Exception {
        // Path 0 returns two courses and path 2 one item, while 1 and 4 answer with empty lists.
        answer("/User-Server/myCollect/0", "{\"status\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":11,\"name\":\"数学一\",\"img\":\"m1.png\"},{\"id\":12,\"name\":\"数学二\",\"img\":\"m2.png\"}]}");
        answer("/User-Server/myCollect/2", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"p1\",\"name\":\"培优一\",\"img\":\"p.png\"}]}");
        answer("/User-Server/myCollect/1", NO_HIS);
        answer("/User-Server/myCollect/4", NO_HIS);
        ShouCangFragment sc = openCollections();

        assertEquals("tok-1", requests("/User-Server/myCollect/0").get(0).getHeader("Authorization"));
        List<?> courses = rows(page(sc, ShouCangKcFragment.class));
        assertEquals(2, courses.size());
        assertEquals("数学二", ((HomeItemBean) courses.get(1)).getName());
        // The reply has no collect field, yet each course row comes out with collect "1", marking
        // it as collected.
        assertEquals("1", ((HomeItemBean) courses.get(1)).getCollect());
        List<?> py = rows(page(sc, ShouCangPyFragment.class));
        assertEquals(1, py.size());
        assertEquals("培优一", ((PyItemBean) py.get(0)).getName());
        assertEquals("tok-1", requests("/User-Server/myCollect/2").get(0).getHeader("Authorization"));

        // a course opens its detail page
        tapRow(page(sc, ShouCangKcFragment.class), 1);
        idle();
        assertTrue(top() instanceof ClassDetailFragment);
        // Row 1 is the course with id 12, handed on as the classid argument.
        assertEquals(12, top().getArguments().getInt("classid"));
    }

    @Test
    public void aCollectedBookOpensItsDocument() throws Exception {
        for (String kind : new String[]{"0", "1", "2"}) {
            answer("/User-Server/myCollect/" + kind, NO_HIS);
        }
        answer("/User-Server/myCollect/4", "{\"status\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"b1\",\"name\":\"Book One\",\"img\":\"b1.jpg\"}]}");
        // The getUrl reply for the book's id b1 holds the address of the document.
        answer("/textbook/getUrl/b1", "{\"status\":0,\"msg\":\"ok\",\"data\":\"https://cdn.readbook.example/b1.pdf\"}");
        ShouCangFragment sc = openCollections();
        tapRow(page(sc, ShouCangSjFragment.class), 0);
        // settle lets the getUrl request for b1 finish before the PDF page is checked.
        settle();
        assertTrue(top() instanceof PdfFragment);
    }

    @Test
    public void anEmptyCollectionShowsTheEmptyState() throws Exception {
        for (String kind : new String[]{"0", "1", "2", "4"}) {
            answer("/User-Server/myCollect/" + kind, NO_HIS);
        }
        ShouCangFragment sc = openCollections();
        assertEmptyShown(page(sc, ShouCangKcFragment.class));
        assertEmptyShown(page(sc, ShouCangSpFragment.class));
        assertEmptyShown(page(sc, ShouCangPyFragment.class));
        assertEmptyShown(page(sc, ShouCangSjFragment.class));
    }

    @Test
    public void anErrorStatusShowsTheServerMessage() throws Exception {
        answer("/User-Server/myCollect/0", "{\"status\":1,\"msg\":\"服务繁忙\",\"data\":null}");
        answer("/User-Server/myCollect/1", NO_HIS);
        answer("/User-Server/myCollect/2", NO_HIS);
        answer("/User-Server/myCollect/4", "{\"status\":1,\"msg\":\"书籍暂不可用\",\"data\":null}");
        ShouCangFragment sc = openCollections();
        assertTrue(ShadowToast.showedToast("服务繁忙"));
        assertTrue(ShadowToast.showedToast("书籍暂不可用"));
        // An error leaves that list with its single empty-state row, beside the toast with the
        // server's message.
        assertEquals(1, rows(page(sc, ShouCangKcFragment.class)).size());
        assertEquals(1, rows(page(sc, ShouCangSjFragment.class)).size());
    }
}
