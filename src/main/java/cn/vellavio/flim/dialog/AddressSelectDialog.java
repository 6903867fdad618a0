/*
 * Lets the user pick an address by walking down an area hierarchy one level at a time. parentId
 * drives the flow: each change to it runs onPostShow, which loads that parent's children into the
 * main list, and when a parent has none, the chain picked so far goes to the callback and the
 * dialog closes. A horizontal strip shows the chain and lets the user step back, and a side index
 * of group keys scrolls the main list to the matching group.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AreaAdapter;
import app.base.BaseBindingAdapter;
import app.base.BaseBindingDialog;
import app.config.FeatureFlags;
import app.databinding.AddressPrefixScrollTextBinding;
import app.databinding.AddressSelectDialogBinding;
import app.databinding.ItemAddressAreaSelectTextBinding;
import app.network2.ApiRequests;
import app.network2.ResultCallback;
import app.util.Logger2;
import app.util.UrlBuilder;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.AreaBean;
import cn.vellavio.flim.bean.ret2.AreaHotBean;

import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AddressSelectDialog extends BaseBindingDialog<AddressSelectDialogBinding> {
    /**
     * -1 means no parent and requests the top level; ObservableInt only notifies on a real change,
     * so setting the same id again reloads nothing.
     */
    public ObservableInt parentId;
    public BaseBindingAdapter prefixAdapter;
    public AreaAdapter areaListAdapter;
    public BaseBindingAdapter selectedAreaAdapter;
    /**
     * Chain of picked areas, ordered by level; this list is handed to the callback.
     */
    public List<AreaBean.ItemsDTO.Area> selectedAreas;
    public AreaBean.ItemsDTO hotArea;
    public SelectCallback callback;

    public AddressSelectDialog(Context context, List<AreaBean.ItemsDTO.Area> selectedAreas, SelectCallback callback) {
        super(context);
        this.selectedAreas = selectedAreas;
        this.callback = callback;
        // Reopening with an earlier chain starts at its last area's parent, so that area's
        // siblings are listed; a last area with parent_id 15 loads the children of 15.
        int ppId = -1;
        if (this.selectedAreas != null && this.selectedAreas.size() != 0) {
            ppId = this.selectedAreas.get(selectedAreas.size() - 1).parent_id;
        }
        parentId = new ObservableInt(ppId);
        parentId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onPostShow();
            }
        });
        ApiRequests.hotAreaList(new ResultCallback<AreaHotBean>() {
            @Override
            public void onSuccess(AreaHotBean data) {
                hotArea = new AreaBean.ItemsDTO();
                hotArea.items = data.items;
                // Group label chosen by the region flag.
                hotArea.key = FeatureFlags.isZhRegion() ? "热门城市" : "ئاۋات شەھەرلەر";
                areaListAdapter.addData(0, hotArea);
            }
        });
    }

    @Override
    public void onPostShow() {
        // parent_id is sent as null when parentId is -1.
        ApiRequests.areaList(UrlBuilder.create().appendParam("parent_id", parentId.get() != -1 ? parentId.get() : null), new ResultCallback<AreaBean>() {
            @Override
            public void onSuccess(AreaBean data) {
                // The side index gets its own copy taken before the hot group may be added, so
                // data.items can change below without the index gaining a hot entry.
                List<AreaBean.ItemsDTO> i = new ArrayList<>();
                i.addAll(data.items);
                prefixAdapter.setNewInstance(i);
                // The hot group is added only when it has areas and the reply's first group starts
                // with a level 1 area, so only on the top level.
                if (hotArea != null && hotArea.items != null && hotArea.items.size() > 0 && data.items.size() > 0 && data.items.get(0).items != null && data.items.get(0).items.size() > 0 && data.items.get(0).items.get(0).level == 1) {
                    data.items.add(0, hotArea);
                }
                areaListAdapter.setList(data.items);
                // An empty reply means the last pick has no children: the chain is final, so it is
                // reported and the dialog closes.
                if (data.items.size() > 0) {
                    areaListAdapter.getRecyclerView().scrollToPosition(0);
                } else {
                    if (callback != null) {
                        callback.onSelected(selectedAreas);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onPreShow() {
        binding.setDialog(this);
        areaListAdapter = new AreaAdapter(this::onAreaClicked);
        binding.provinceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.provinceList.setAdapter(areaListAdapter);
        (selectedAreaAdapter = new BaseBindingAdapter<ItemAddressAreaSelectTextBinding, AreaBean.ItemsDTO.Area>(R.layout.item_address_area_select_text) {
            @Override
            public void onBindItem(ItemAddressAreaSelectTextBinding i, AreaBean.ItemsDTO.Area item) {
                i.setArea(item);
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                chooseAreaLevel((AreaBean.ItemsDTO.Area) selectedAreaAdapter.getData().get(position));
            }
        });
        binding.districtList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.districtList.setAdapter(selectedAreaAdapter);
        selectedAreaAdapter.setNewInstance(selectedAreas);
        prefixAdapter = new BaseBindingAdapter<AddressPrefixScrollTextBinding, AreaBean.ItemsDTO>(R.layout.item_address_prefix_scroll_text) {
            @Override
            public void onBindItem(AddressPrefixScrollTextBinding i, AreaBean.ItemsDTO item) {
                i.setItem(item);
            }
        };
        binding.cityList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.cityList.setAdapter(prefixAdapter);
        binding.cityList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            public float startX = 0;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only ACTION_DOWN records x; later events reuse that x with the current y, so a
                // vertical drag stays on the index rows even if the finger drifts sideways.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = e.getX();
                        break;
                }
                View viewInfo = rv.findChildViewUnder(startX, e.getY());
                int currentPosition = rv.getChildAdapterPosition(viewInfo);
                if (currentPosition != RecyclerView.NO_POSITION) {
                    Logger2.log("scrolRecyclerView       position: " + currentPosition + "    key: " + ((AreaBean.ItemsDTO) prefixAdapter.getData().get(currentPosition)).key);
                    // Found by indexOf rather than by reusing the position, because the hot group
                    // at index 0 shifts every group by one; the match works since both lists hold
                    // the same group objects.
                    int i = areaListAdapter.getData().indexOf(prefixAdapter.getData().get(currentPosition));
                    if (i > -1)
                        binding.provinceList.scrollToPosition(i);
                }
                // Returning the default result lets the index list still scroll itself.
                return super.onInterceptTouchEvent(rv, e);
            }
        });
    }

    @Override
    public AddressSelectDialogBinding createBinding() {
        return AddressSelectDialogBinding.inflate(getLayoutInflater());
    }

    private void onAreaClicked(AreaBean.ItemsDTO.Area area) {
        selectArea(area);
    }

    /**
     * Keeps picks up to and including the tapped level, then lists the tapped area's siblings; for
     * a chain of levels 1, 2, 3, tapping the level-2 entry keeps levels 1 and 2.
     */
    public void chooseAreaLevel(AreaBean.ItemsDTO.Area area) {
        selectedAreas = new ArrayList<>();
        for (AreaBean.ItemsDTO.Area a : (List<AreaBean.ItemsDTO.Area>) selectedAreaAdapter.getData()) {
            if (area.level >= a.level) {
                selectedAreas.add(a);
            }
        }
        selectedAreaAdapter.setNewInstance(selectedAreas);
        parentId.set(area.parent_id);
    }

    /**
     * An area with a parent object makes the chain [parent, area]; otherwise picks of strictly
     * lower level are kept and the area appended, so chain levels 1, 2, 3 plus a level-2 area D
     * give [level 1, D]. Setting parentId to the area's id then loads its children.
     */
    public void selectArea(AreaBean.ItemsDTO.Area area) {
        selectedAreas = new ArrayList<>();
        if (area.parent != null) {
            selectedAreas.add(area.parent);
        } else {
            for (AreaBean.ItemsDTO.Area a : (List<AreaBean.ItemsDTO.Area>) selectedAreaAdapter.getData()) {
                if (area.level > a.level) {
                    selectedAreas.add(a);
                }
            }
        }
        selectedAreas.add(area);
        selectedAreaAdapter.setNewInstance(selectedAreas);
        parentId.set(area.id);
    }

    /**
     * Receives the final chain once a pick has no children.
     */
    public interface SelectCallback {
        void onSelected(List<AreaBean.ItemsDTO.Area> selected);
    }
}
