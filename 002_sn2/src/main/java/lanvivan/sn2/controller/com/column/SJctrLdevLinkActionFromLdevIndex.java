/*
 * Opens the LDEV property link for rows whose key is itself an LDEV index, handing that key
 * straight to the parent link action.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 行のキーが LDEV インデックスそのものであるカラムから、LDEV のプロパティ画面を開くリンク。
 */
public class SJctrLdevLinkActionFromLdevIndex
		extends lanvivan.sn2.controller.com.column.thinimage.SJctrLdevLinkActionFromLdevIndex {

	@Override
	protected SJmoLdevIndex getLdevIndex(Object keyData) {
		if (keyData instanceof SJmoLdevIndex) {
			return (SJmoLdevIndex) keyData;
		}
		// Any other key yields a new, unset index instead of null.
		return new SJmoLdevIndex();
	}
}
