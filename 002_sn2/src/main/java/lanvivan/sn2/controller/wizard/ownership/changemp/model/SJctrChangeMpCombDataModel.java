/*
 * Fills a combo box with every MP blade found in the DKC list and picks its starting choice from
 * the LDEVs being changed. refData must run before chkData: refData decides whether a blank entry
 * exists, and chkData throws when that blank entry is still selected.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.ownership.changemp.com.SJctrChangeMpDef;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrChangeMpCombDataModel extends SJctrComboBoxDataModel implements SJctrChangeMpDef
{
	public void refData(List LDEVList, List DkcList)
	{
		removeAllItems();

		// Stays true only while every LDEV reports the same current blade; an empty LDEV list
		// leaves it true with an empty start ID.
		boolean bFlg = true;
		String strStartMpID = "";

		for (int i = 0; i < LDEVList.size(); i++)
		{
			SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);
			String strMPID = ((ldev.getByCurrentMPBladeID()) + "");

			if ( i == 0 )
			{
				strStartMpID = strMPID;
			}

			if (!(strStartMpID.equals(strMPID)))
			{
				bFlg = false;
			}
		}

		// Mixed blades, e.g. LDEVs on blades 1, 1 and 2, put a blank item first so that no single
		// blade is preselected.
		if (!bFlg)
		{
			addItem("");
		}

		for (int i = 0; i < DkcList.size(); i++)
		{
			SJmoAllDKCInfo dkc = (SJmoAllDKCInfo)DkcList.get(i);
			ArrayList<SJmoDKCInfo> dkcInfList = dkc.getDKCInfo();

			for (int j = 0; j < dkcInfList.size(); j++)
			{
				SJmoDKCInfo dkcInf = dkcInfList.get(j);
				ArrayList<SJmoMPBladeInfo> mpBladeList = dkcInf.getMPBladeInfo();

				for (int k = 0; k < mpBladeList.size(); k++)
				{

					SJmoMPBladeInfo mpBlade = mpBladeList.get(k);

					// The key is the plain decimal ID, the same form used for strStartMpID, while
					// the label comes from toMpBladeIdDisplay.
					String strDataKey = mpBlade.getMpBladeId() + "";
					String strMPID = SJctrOwnerShipUtility.toMpBladeIdDisplay(getComUtility(), mpBlade.getMpBladeId());

					addItem(strDataKey, strMPID);
				}
			}
		}

		if (bFlg)
		{
			setSelection(strStartMpID);
		}
		else
		{
			setSelectedIndex(0);
		}

	}

	public void chkData()
	{
		if (getSelection().equals(""))
		{
			SJctrError err = new SJctrError(30,
								22,
								105148);
			SJcException exp = err.createException();
			throw exp;
		}
	}
}
