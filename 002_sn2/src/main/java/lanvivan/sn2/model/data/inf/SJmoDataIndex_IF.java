package lanvivan.sn2.model.data.inf;

/**
 * <p>
 * This interface is index of model data object.
 * </p>
 * <p>
 * All of model data object implements this interface, so these have unique key.<br>
 * This interface has methods for ordering applying Comparable-interface.<br>
 * </p>
 */
public interface SJmoDataIndex_IF extends SJmoData_IF {
    
    /**
     * This method gets unique key.
     * @return Unique key value for its object 
     */
    public String getIndexKey();
    
    /**
     * isValidIndex method validates index range.
     * @return true -- valid index.
     */
    public boolean isValidIndex();
    
    /**
     * This method generate unique key.
     * @return Unique key value for its object 
     */
    public String makeIndexKey();
    
    /**
     * Check the key whether numeric type.
     * <p>This method is used for implementing Comparable-interface.</p>
     * @return boolean : true : This data class index parameter is Numeric.
     */
    public boolean isNumKey();
    
    /**
     * Return serial ID. Numeric key data is return.
     * @return int : ID.
     */
    public int getIndex();
    
}
