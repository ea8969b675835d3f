package lanvivan.sn2.model.data.inf;

import java.io.Serializable;

/**
 * <p>
 * This interface is mark for data classes under model.
 * </p>
 * <p>
 * Supports two conditions:<br>
 * 1. Comparable interface.(Order data with unique key)<br>
 * 2. Serializable interface.<br>
 * </p>
 */
public interface SJmoData_IF extends Cloneable, Comparable<Object>, Serializable {

}
