/*
 * Shows one page of episode numbers as a six-column grid. A tapped episode is highlighted and
 * reported twice: to the hosting VideoShowActivity as a global index, and to a PartSelectListener
 * as its part number. newInstance stores the list and page index before the view exists.
 * setSelectedPart may be called before or after onInitView; the choice is kept in a field until
 * the adapter is built.
 */
package cn.vellavio.flim.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.PartNumBean;

import app.adapter.PartNumAdapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.BaseFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class PartNumFragment extends BaseFragment {

    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;


    private  List<PartNumBean> parts = new ArrayList<>();
    private  int selectedPart = 0;
    /**
     * Index of this page. The activity receives position + sectionIndex × 100, so the fifth item
     * (position 4) on page 2 becomes 204.
     */
    private  int sectionIndex;
    private  PartSelectListener listener;
    private  PartNumAdapter2 adapter;

    public static PartNumFragment newInstance(List<PartNumBean> list, int position) {
        PartNumFragment fragment = new PartNumFragment();
        fragment.parts = list;
        fragment.sectionIndex = position;
        return fragment;
    }

    /**
     * Before onInitView only the field is set, and onInitView copies it into the adapter. After
     * that, the adapter is updated and redrawn at once.
     */
    public void setSelectedPart(int part) {
        this.selectedPart = part;
        if (adapter != null) {
            adapter.selectedPart = part;
            adapter.notifyDataSetChanged();
        }
    }
    public void setListener(PartSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        adapter = new PartNumAdapter2(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 6));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight uses the episode's part_num, not its grid position. The host must
                // be a VideoShowActivity, and setListener must have been called before the first
                // tap.
                final PartNumBean data = parts.get(position);
                PartNumFragment.this.adapter.selectedPart = data.part_num;
                PartNumFragment.this.adapter.notifyDataSetChanged();
               ((VideoShowActivity)getActivity()).onEpisodeSelected(position + (sectionIndex * 100)   );
                listener.selectPart(data.part_num);
            }
        });
        adapter.setList(parts);
        // Copies any selection made through setSelectedPart before the view existed.
        adapter.selectedPart = selectedPart;
        hideState();
    }

    /**
     * Under an RTL locale the number grid is forced left-to-right; for LTR nothing is set here.
     */
    @Override
    public void updateRtl() {
        super.updateRtl();
        if (rtl){
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler;
    }
}
