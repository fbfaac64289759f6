package c2;

import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * A NavController under the short name the callers use, over the controller a: b(destination,
 * args) navigates to a destination id.
 */
public final class y {
    public final NavController a;

    public y(NavController controller) {
        this.a = controller;
    }

    public void b(int destinationId, Bundle args) {
        this.a.navigate(destinationId, args);
    }
}
