/*
 * Replaces the inherited request list with one SetEncryptionKeyCEKRekey_IN whose CEK rekey kind is
 * set to 3.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCEKRekey_IN;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetRekeyCekAC;

/**
 * CEK管理機能に関連するCEK再作成AC
 *
 */
public class SJctrEncryptionRekeyCekAC extends SJctrEditEnviromentalSetRekeyCekAC
  implements SJctrEncryptionKeyDef {

	private static final long serialVersionUID = -8539941890301563719L;

	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyCEKRekey_IN setInfo = new SetEncryptionKeyCEKRekey_IN();
		ArrayList rtnList = new ArrayList();

		// Fixed kind value; each call builds a fresh one-element list.
		setInfo.setICEKRekeyKind(3);
		rtnList.add(setInfo);

		return rtnList;
	}
}
