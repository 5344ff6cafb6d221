package locations

import android.graphics.drawable.Drawable

/** One joystick service of the Home screen's dropdown: id is "package:class", name its app's label. */
class JoystickItem(@JvmField val id: String, @JvmField val name: String, @JvmField val icon: Drawable?) {
    /**
     * An item prints as its app label, not as its id.
     */
    override fun toString() = name
}
