/*
 * Binds each actor list entry to the item_actor_414 layout: the base adapter inflates that layout,
 * and onBindItem hands the whole DataDTO to the binding.
 */
package app.adapter2;

import app.base.BaseBindingAdapter;

import app.databinding.ItemActorBinding2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ActorBean;

public class ActorAdapter extends BaseBindingAdapter<ItemActorBinding2, ActorBean.DataDTO> {

    public ActorAdapter() {
        super(R.layout.item_actor_414);
    }

    @Override
    public void onBindItem(ItemActorBinding2 binding, ActorBean.DataDTO item) {
        binding.setData(item);
    }
}
