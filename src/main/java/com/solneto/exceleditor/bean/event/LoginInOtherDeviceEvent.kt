/*
 * Event type with no payload; @Keep preserves it under code shrinking.
 */
package com.solneto.exceleditor.bean.event

import androidx.annotation.Keep

@Keep
class LoginInOtherDeviceEvent {
}
