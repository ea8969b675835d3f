/*
 * Picks the icon for a drive's Status cell from the HDD status of the physical drive held in the
 * row's first data entry, mapping groups of status codes to one of four icon IDs.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/************************************************************************************************
 * <<クラス説明>>
 * ArrayGroup > DrivesのStatusセルを表現するクラス
 *
***********************************************************************************************/
public class SJctrDrivesStatusColumnCellObject extends SJctrColumnCellObjectForIcon {

	public int getIconID(List<?> dataList) {
		
		// The 0 start value is always replaced, because the final else catches every status not
		// listed. For example, status 5 or 7 gives 12294.
		int icon = 0;
		// The first entry must be an SJctrDriveInfo.
		SJctrDriveInfo drive = (SJctrDriveInfo)dataList.get(0);
		SJmoPdevDetail pdev = drive.getPdev();
		
		// HDDステータス値に応じてアイコンIDを決定する
		if(pdev.getHDDStatus() == 0 
				|| pdev.getHDDStatus() == 12){
			icon = 12289;
		} else if(pdev.getHDDStatus() == 3 
				|| pdev.getHDDStatus() == 4
				|| pdev.getHDDStatus() == 6 
				|| pdev.getHDDStatus() == 8
				|| pdev.getHDDStatus() == 10
				|| pdev.getHDDStatus() == 13
				|| pdev.getHDDStatus() == 14){
			icon = 12291;
		} else if(pdev.getHDDStatus() == 1
				|| pdev.getHDDStatus() == 2){
			icon = 12292;
		} else{
			icon = 12294;
		}

		return icon;
	}
}
