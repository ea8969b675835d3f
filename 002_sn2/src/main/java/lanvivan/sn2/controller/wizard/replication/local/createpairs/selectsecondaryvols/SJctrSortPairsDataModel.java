/*
 * Combo box model that lets the user choose how pairs are sorted, and turns that choice into
 * comparators. makeDataModel adds two items with labels from guidance text. getComparatorList maps
 * the current selection to a first comparator, appends the root-volume comparator as the final
 * key, and then clears the selection. initListener attaches a listener that sends a
 * sort-type-changed message when an item is selected.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrSortPairsDataModel extends SJctrComboBoxDataModel {

 	public final static String ARRANGE_MU 			= "ARRANGE_MU";
	public final static String ARRANGE_TOPOLOGY	= "ARRANGE_TOPOLOGY";

	/**
	 * Built once in the constructor and shared by every list getComparatorList returns.
	 */
	private SJctrArrenge_MUComparator Cmp_MU = null;
	private SJctrArrenge_ToporogyComparator Cmp_Toporogy = null;
	private SJctrArrenge_RootVolComparator Cmp_RootVol = null;

	private SJctrItemSelectListener itemSelectListener = null;

	public SJctrSortPairsDataModel() {
		super();
		Cmp_MU = new SJctrArrenge_MUComparator();
		Cmp_Toporogy = new SJctrArrenge_ToporogyComparator();
		Cmp_RootVol  = new SJctrArrenge_RootVolComparator();
	}

	@Override
	public void makeDataModel(){
		super.makeDataModel();
		
		SJctrComUtility comUtil = getComUtility();
		String label="";
		label = comUtil.getGuidance("LOCALREPLICA", "SORT_MU");
		addItem(ARRANGE_MU, label);
		label = comUtil.getGuidance("LOCALREPLICA", "SORT_TOPOLOGY");
		addItem(ARRANGE_TOPOLOGY, label);
		
	}

	/**
	 * Example: selection ARRANGE_TOPOLOGY gives [topology, root volume]; no selection or an
	 * unknown key gives only [root volume].
	 */
	public List<Comparator<Object>> getComparatorList(){
		
		List<Comparator<Object>> cmpList = new ArrayList<Comparator<Object>>();
		String selection = getSelection();
		if(selection != null) {
			if(selection.equals(ARRANGE_MU)){
				cmpList.add(Cmp_MU);
			}
			else if(selection.equals(ARRANGE_TOPOLOGY)){
				cmpList.add(Cmp_Toporogy);
			}
		}
		cmpList.add(Cmp_RootVol);
		
		// Clearing means a second call with no new selection yields only the root-volume
		// comparator.
		clearSelection();
		
		return cmpList;	
	}
	
	public void initListener() {
		// The null check makes repeated calls register a single listener.
		if(itemSelectListener == null) {
			 itemSelectListener = new SJctrItemSelectListener() {
					@Override
					public void selectChanged(SJctrItemSelectEvent<?> evt) {
						// Events whose isSelect is false are ignored, so only a selection sends
						// the message.
						if(evt.isSelect()) {
					SJctrSortPairsDataModel.this.fireMessageEvent(SJctrSelectSecondaryVolsDC.SELECTSVOL_MSG.CHG_SORTTYPE);
						}
					}
				};
			addItemSelectListener(itemSelectListener);
		}
	}

}
