package cities

import android.view.View
import net.brirenex.data_hub.ui.home.selectcity.SelectCityDialog

/** SelectCityDialog's buttons: 0 OK closes the dialog, 1 selects every city. */
class CityDialogClickListener(val dialog: SelectCityDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind but 0 selects all and leaves the dialog open.
        if (kind == 0) dialog.dismiss() else dialog.getViewModel().selectAll()
    }
}
