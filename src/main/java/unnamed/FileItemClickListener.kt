/*
 * Handles taps on the file list. The tapped file is marked in the adapter and published on the
 * default EventBus, where subscribers for ExtFile receive it.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solneto.exceleditor.ui.filechooser.ExtFile
import com.solneto.exceleditor.ui.filechooser.FileAdapter
import com.solneto.exceleditor.ui.filechooser.FileByExtensionListFragment
import org.greenrobot.eventbus.EventBus

/**
 * A tap on a received file of the fragment's list: the file is checked in the list and sent to
 * the file chooser as its selection.
 */
class FileItemClickListener(fragment: FileByExtensionListFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both casts assume an ExtFile item in a FileAdapter. Any other types throw
        // ClassCastException.
        val file = adapter.getItem(position) as ExtFile
        (adapter as FileAdapter).setSelectedFile(file)
        // The event is posted only after the adapter is marked, so the list already shows the file
        // as selected when subscribers react.
        EventBus.getDefault().post(file)
    }
}
