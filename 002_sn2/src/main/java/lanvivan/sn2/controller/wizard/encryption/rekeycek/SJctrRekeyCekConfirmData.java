/*
 * Serializable confirmation data for CEK rekey that carries no fields; an instance is cached only
 * when the rekey pre-check succeeds.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeycek;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;

/* リキーCEK確認情報
 * 
 */
public class SJctrRekeyCekConfirmData implements Serializable,SJctrEncryptionKeyDef{
	private static final long serialVersionUID = -7872400133297416841L;

	public SJctrRekeyCekConfirmData() {
	}
	
}
