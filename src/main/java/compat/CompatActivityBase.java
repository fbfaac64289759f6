/*
 * Reports kind 2 and counts as restricted only when a subclass also implements RestrictedItem. It
 * derives a top inset from the SDK level and the device code.
 */
package compat;

import android.app.Activity;
import android.os.Build;

import device.DeviceInfo;

import permission.PermissionItem;

import restricted.RestrictedItem;

public abstract class CompatActivityBase
    extends PermissionItem
{
    @Override
    public boolean isRestricted()
    {
        return this instanceof RestrictedItem;
    }

    @Override
    public final int getKind()
    {
        return 2;
    }

    @Override
    public final int computeTopInset(final Activity activity)
    {
        // Below requiredSdk no inset applies.
        if (requiredSdk() > android.os.Build.VERSION.SDK_INT)
        {
            return 0;
        }
        // These device codes always get 300
        final int insetKind = DeviceInfo.deviceCode;
        if (2132284 == insetKind)
        {
            return 300;
        }
        else if (1583864138 == insetKind || -182666708 == insetKind)
        {
            return 300;
        }
        // Other devices get 200 from API 30 on and 300 below it.
        return android.os.Build.VERSION.SDK_INT >= 30 ?

            200 : 300;
    }
}
