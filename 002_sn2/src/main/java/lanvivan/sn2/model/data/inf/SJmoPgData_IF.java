package lanvivan.sn2.model.data.inf;

import lanvivan.sn2.model.SJmoException;

/**
 * This interface defines interface for PG data class.
 */
public interface SJmoPgData_IF  extends SJmoData_IF{
    
    /**
     * Returns the FB4 value of the PG as an int.
     */
    public int getFB4();
    
    /**
     * Returns the PG number as an int.
     */
    public int getPG();
    
    /**
     * This method sets all data to the target object from the given object.
     * @param obj source object
     * @throws SJmoException if the data cannot be set
     */
    public void setAllData(Object obj) throws SJmoException;
    
}
