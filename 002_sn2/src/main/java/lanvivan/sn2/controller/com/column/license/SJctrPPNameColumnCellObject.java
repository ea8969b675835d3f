/*
 * Cell object for the PART NAME column that returns icon ID 4158 for every row, whatever the data
 * list holds.
 */
package lanvivan.sn2.controller.com.column.license;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumnCellObjectForIcon;

/**
 * 「PART NAME」列のセルオブジェクト<br>
 * 
 *
 */
public class SJctrPPNameColumnCellObject extends SJctrColumnCellObjectForIcon {
	

	@Override
	public int getIconID(List<?> dataList) {
		
		return 4158;
	}

}
