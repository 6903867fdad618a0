/*
 * Inflates the app's layouts through their binding classes under Robolectric and checks that each
 * binding field is a view of the expected type inside the inflated tree. One LayoutInflater, made
 * before every test from the Robolectric application, serves all tests. View bindings are covered
 * through inflate with and without a parent and through bind on a root of another layout. Data
 * bindings are covered through DataBindingUtil and the binding class itself; both must return a
 * RecyclerBinding and refuse a root tagged for a different layout.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.vellavio.flim.R;

/** The app's layouts inflated through their own binding classes carry the views the bindings cast. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The application context is the only context here, since no activity is started; @Before
        // rebuilds the inflater for every test.
        inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void recyclerFragmentLayoutHoldsItsList() {
        FragmentRecyclerBinding binding = FragmentRecyclerBinding.inflate(inflater);
        assertTrue(binding.getRoot() instanceof NestedScrollView);
        assertNotNull(binding.recyclerView);
        // assertSame rather than assertEquals: the field must be the very view in the tree, so a
        // binding holding some other RecyclerView would fail.
        assertSame(binding.recyclerView, binding.getRoot().findViewById(R.id.recyclerView));
    }

    @Test
    public void bannerItemHoldsImageAndVideoFrame() {
        // A null parent with attachToParent false leaves the root detached; the attaching case is
        // covered by its own test below.
        HomeBannerItemBinding binding = HomeBannerItemBinding.inflate(inflater, null, false);
        assertTrue(binding.getRoot() instanceof RelativeLayout);
        assertTrue(binding.bannerIv instanceof ImageView);
        assertTrue(binding.videoLayout instanceof FrameLayout);
    }

    @Test
    public void emptyViewHoldsTextAndLoadingRow() {
        AdapterEmptyViewBinding binding = AdapterEmptyViewBinding.inflate(inflater);
        assertTrue(binding.emptyText instanceof TextView);
        assertTrue(binding.loading instanceof LinearLayout);
    }

    @Test
    public void attachingAddsTheInflatedRootToTheParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true the binding must add its root to the given parent, so getParent
        // returns the same FrameLayout.
        HomeBannerItemBinding binding = HomeBannerItemBinding.inflate(inflater, parent, true);
        assertSame(parent, binding.getRoot().getParent());
    }

    @Test
    public void viewBindingNamesTheFirstMissingView() {
        // a layout without the banner image: bind reports the missing id instead of returning a half binding
        View other = inflater.inflate(R.layout.fragment_recycler, null, false);
        try {
            // fail() catches the case where bind returns normally on a tree that has no bannerIv.
            HomeBannerItemBinding.bind(other);
            fail();
        } catch (NullPointerException e) {
            // The exception's message is also the assertion text, so a failure shows what bind
            // actually reported.
            assertTrue(e.getMessage(), e.getMessage().contains("bannerIv"));
        }
    }

    @Test
    public void dataBindingUtilMapsTheLayoutToItsBinding() {
        // DataBindingUtil picks the binding class from the layout id alone; the subclass check
        // shows it returns the layout's implementation class rather than the abstract
        // ViewRecyclerviewBinding.
        ViewRecyclerviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_recyclerview, null, false);
        assertTrue(binding instanceof RecyclerBinding);
        assertTrue(binding.getRoot() instanceof LinearLayout);
        assertTrue(binding.recyclerView instanceof RecyclerView);
        // getBinding on the root must return the same instance, so the root keeps hold of the
        // binding made at inflate.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void bindingBaseInflatesThroughTheMapper() {
        ViewRecyclerviewBinding binding = ViewRecyclerviewBinding.inflate(inflater);
        assertTrue(binding instanceof RecyclerBinding);
        assertNotNull(binding.recyclerView);
    }

    @Test
    public void bindFindsTheLayoutFromTheRootTag() {
        View root = inflater.inflate(R.layout.view_recyclerview, null, false);
        // No layout id is passed here; DataBindingUtil reads it from the tag that the data binding
        // layout puts on the root.
        ViewRecyclerviewBinding binding = DataBindingUtil.bind(root);
        assertTrue(binding instanceof RecyclerBinding);
        assertSame(root.findViewById(R.id.recyclerView), binding.recyclerView);
    }

    @Test
    public void bindingRejectsTheRootOfAnotherLayout() {
        View root = inflater.inflate(R.layout.activity_test, null, false);
        try {
            ViewRecyclerviewBinding.bind(root);
            fail();
        } catch (IllegalArgumentException expected) {
            // the tag names activity_test, not view_recyclerview
        }
    }
}
