/*
 * Restricts the shared LDEV table to reserved LDEVs: createModelFilter returns a one-element list
 * holding an SJmoSrchReservedLdev search term.
 */
package lanvivan.sn2.controller.topwindow.ldev.reserved;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.search.SJmoSrchReservedLdev;

public class SJctrReservedTableModel extends SJctrLdevTableModel {

	/**
	 * kindClass is ignored, so every kind gets the same single-term filter. A new list and a new
	 * term are built on each call.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		retList.add(new SJmoSrchReservedLdev());
		return retList;
	}

}
