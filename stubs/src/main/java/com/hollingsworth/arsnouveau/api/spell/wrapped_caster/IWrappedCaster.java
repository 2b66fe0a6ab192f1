// Stand-in for Ars Nouveau (host mod).
package com.hollingsworth.arsnouveau.api.spell.wrapped_caster;

public interface IWrappedCaster {
}
