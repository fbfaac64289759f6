/*
 * Lists gear positions and maps raw integer gear values to them through Companion.fromProp. A
 * static delegate of the same name and an entries list sit alongside.
 */
package com.ixtabex.carpet.car.state;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CarGearName {
   PARK,
   REVERSE,
   NEUTRAL,
   DRIVE,
   Unknown;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static EnumEntries getEntries() {
      return entries;
   }

   // Static form of Companion.fromProp, for Kotlin callers.
   public static CarGearName fromProp(int propertyValue) {
      return Companion.fromProp(propertyValue);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Maps a raw gear property value to a gear; unrecognised values give Unknown.
      public final CarGearName fromProp(int propertyValue) {
         CarGearName gearName;
         if (propertyValue != 1) {
            if (propertyValue != 2) {
               if (propertyValue != 4) {
                  if (propertyValue != 8) {
                     gearName = CarGearName.Unknown;
                  } else {
                     gearName = CarGearName.DRIVE;
                  }
               } else {
                  gearName = CarGearName.PARK;
               }
            } else {
               gearName = CarGearName.REVERSE;
            }
         } else {
            gearName = CarGearName.NEUTRAL;
         }

         return gearName;
      }
   }
}
