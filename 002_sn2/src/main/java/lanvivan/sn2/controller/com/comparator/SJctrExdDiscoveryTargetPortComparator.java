/*
 * Orders discovered external target ports by subsystem ID first, then by the initiator port ID of
 * the physical path, then by the displayed target port address as text.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;

public class SJctrExdDiscoveryTargetPortComparator implements Comparator<Object>{

	static final int BYTE_MASK = 0xFF;

	public int compare(Object o1, Object o2) {

		int result = 0;
		EXDDiscoveryTargetPort dispt1 = (EXDDiscoveryTargetPort)o1;
		EXDDiscoveryTargetPort dispt2 = (EXDDiscoveryTargetPort)o2;

		//サブシステムのIDで比較
		int subsysId1 = dispt1.getSubsystem().getId();
		int subsysId2 = dispt2.getSubsystem().getId();
		result = subsysId1 - subsysId2;
		if (result != 0){
			return result;
		}

		//物理パスIDで比較
		int pathId1 = dispt1.getPhysicalPath().referInitiatorPortId();
		int pathId2 = dispt2.getPhysicalPath().referInitiatorPortId();
		result = pathId1 - pathId2;
		if (result != 0){
			return result;
		}

		//ターゲットポートで比較
		EXDTargetPort_Fiber target1 = (EXDTargetPort_Fiber)dispt1.getTargetPort();
		// Every target port must be a fiber port; any other kind throws ClassCastException here.
		EXDTargetPort_Fiber target2 = (EXDTargetPort_Fiber)dispt2.getTargetPort();
		//ワールドワイドネームはStringだからそのまま...
		String wwn1 = target1.getDispTargetPortAddress();
		String wwn2 = target2.getDispTargetPortAddress();
		// Addresses compare as plain strings, so their displayed text format decides the final
		// order.
		return wwn1.compareTo(wwn2);
	}
}
