/*
 * Gets the subsystem capacity record and stores four summary values as decimal strings in the
 * model's manage data. makeModelDirect queues a single unranged, unfiltered subsystem capacity
 * query, and makeDataObject reads its result back by the same kind class and passes it to
 * makeSummary. Subclasses choose which fields of the record count as internal or external capacity
 * and count by implementing the four abstract getters.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemCapacity;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;

public  abstract class SJctrSubLdevSummaryModel extends SJctrSimpleDataModel{
	/**
	 * Keys under which makeSummary stores each value in the manage data object.
	 */
	public static final String COM_INTERNAL_CAP = "COM_INTERNAL_CAP";
	public static final String COM_EXTERNAL_CAP = "COM_EXTERNAL_CAP";
	public static final String COM_INTERNAL_NUM = "COM_INTERNAL_NUM";
	public static final String COM_EXTERNAL_NUM = "COM_EXTERNAL_NUM";
	
	@Override
	protected void makeDataObject() {
		List< ? > ldevSummary  = getBasicDataList( SJmoGetSubsystemCapacity.class );
		makeSummary( ldevSummary );
	}

	@Override
	protected void makeModelDirect() {
		SJmoGetKind_IF kind = new SJmoGetSubsystemCapacity();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct= new SJmoGetDirect(kind , range ,filterList );
		
		directList.add( new SJctrGetDirectWrapper( direct ) );
	}

	/**
	 * Only the first record is read. With an empty result, all four values stay zero and are still
	 * written, so the keys are always present. With a record, each value comes from the matching
	 * subclass getter and is converted with toDecString.
	 */
	private void makeSummary( List<?> ldevSummary ){
		long internalCapacity = 0L;
		long externalCapacity = 0L;
		int internalNum = 0 ;
		int externalNum = 0;
		
		if( ldevSummary.size() > 0 ){
			SJmoSubsystemCapacity summary = (SJmoSubsystemCapacity)ldevSummary.get( 0 );
			internalCapacity = getInternalCapacity( summary );
			externalCapacity = getExternalCapacity( summary );
			internalNum = getInternalNum( summary );
			externalNum = getExternalNum( summary );
		}
		
		SJctrDataObject summaryData = getManageData();
		summaryData.setData( COM_INTERNAL_CAP,  SJctrComUtility.toDecString( internalCapacity ) );
		summaryData.setData( COM_EXTERNAL_CAP,  SJctrComUtility.toDecString( externalCapacity ) );
		summaryData.setData( COM_INTERNAL_NUM,  SJctrComUtility.toDecString( internalNum ) );
		summaryData.setData( COM_EXTERNAL_NUM,  SJctrComUtility.toDecString( externalNum ) );	
	}
	
	/**
	 * Called only when a capacity record was returned; each one picks a field from the record.
	 */
	protected abstract long getInternalCapacity( SJmoSubsystemCapacity ldevSummary );
	protected abstract long getExternalCapacity( SJmoSubsystemCapacity ldevSummary );
	protected abstract int getInternalNum( SJmoSubsystemCapacity ldevSummary );
	protected abstract int getExternalNum( SJmoSubsystemCapacity ldevSummary );
}
