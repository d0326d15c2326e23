/*
 * Lists the zone effects. The ordinals double as console button ids, so reordering the constants
 * changes which button sets which effect.
 */
package com.example.examplemod;

/** Efekt strefy struktury grawitacyjnej; kolejność odpowiada przyciskom konsoli */
public enum GravityStructureEffect {
    NONE,
    DISABLE,
    INVERSION,
    FILTRATION,
    SAFE_LANDING;

    /** NONE dla pustej lub nieznanej nazwy, np. ze starego zapisu */
    public static GravityStructureEffect byName(String name) {
        for (GravityStructureEffect effect : values()) {
            // Matches the name exactly and case-sensitively. A null name also falls through to
            // NONE.
            if (effect.name().equals(name)) return effect;
        }
        return NONE;
    }
}
