/*
 * An empty serializable object used as the only confirm-data entry that KEK regeneration passes
 * through the wizard cache.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeykek;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

public class SJctrRekeyKekConfirmData
    implements Serializable, SJctrEncryptionKeyDef {

    /**
     * シリアルバージョンID<br>
     * <br>
     */
    private static final long serialVersionUID = 6398426607299918018L;
}
