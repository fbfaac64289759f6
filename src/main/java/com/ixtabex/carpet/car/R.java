package com.ixtabex.carpet.car;

public final class R {
   private R() {
   }
}
