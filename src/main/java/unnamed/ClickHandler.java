/*
 * Click listener holding up to three captured objects, whose meaning depends on kind. Kind 0 looks
 * up the item at a list row's current adapter position. Any other kind puts a video path into a
 * Bundle and hands it, with the view group's context, to qb.l.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Kind 0 expects first, second and third to be the holder, adapter and provider. Any other
     * value expects a String in second and a ViewGroup in third, and ignores first.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BaseViewHolder viewHolder = (BaseViewHolder) first;
                BaseProviderMultiAdapter this$0 = (BaseProviderMultiAdapter) second;
                BaseItemProvider provider = (BaseItemProvider) third;
                y60.l(viewHolder, "$viewHolder");
                y60.l(this$0, "this$0");
                y60.l(provider, "$provider");
                int adapterPosition = viewHolder.getBindingAdapterPosition();
                // A holder no longer bound to an adapter position reports -1, so the click is
                // dropped instead of indexing b with -1.
                if (adapterPosition == -1) {
                    return;
                }
                y60.k(view, "v");
                this$0.b.get(adapterPosition);
                return;
            default:
                String str = (String) second;
                ViewGroup viewGroup = (ViewGroup) third;
                PictureWindowAnimationStyle pictureWindowAnimationStyle = PictureSelectionConfig.d1;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The path is stored under the key videoPath.
                bundle.putString("videoPath", str);
                intent.putExtras(bundle);
                qb.l(viewGroup.getContext(), bundle);
                return;
        }
    }
}
