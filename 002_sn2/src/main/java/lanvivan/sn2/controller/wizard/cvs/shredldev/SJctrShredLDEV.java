/*
 * LDEV index subtype for shred LDEV information; it adds no state of its own.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ShredLDEV LDEV情報の親クラス
 *
 */

public class SJctrShredLDEV extends SJmoLdevIndex {

    public void SJctrShredLDEV() {
    }
}
