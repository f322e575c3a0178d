package esac.archive.pla.persistence.aux;

import java.io.Serializable;

import org.hibernate.criterion.Conjunction;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Restrictions;

/**
 * Filter class that builds Hibernate criteria restricted by data type.
 * 
 * Used for filtering objects that are linked to an <code>ImportLog</code>
 * by its DataType (i.e. a map or a document).
 * 
 * Currently it only creates restrictions based on file types.
 */
public class FilterDTO implements Serializable {
	
	/**
	 * Keep this value across compatible changes so that filters serialized earlier still
	 * deserialize.
	 */
	private static final long serialVersionUID = 4429528993917838326L;
	/**
	 * Both flags default to true, so the no-arg constructor includes maps and documents.
	 */
	private boolean mapsSelected = true;
	private boolean documentsSelected = true;

	/**
	 * Creates a filter that shows everything.
	 * 
	 */
	public FilterDTO() {
		
	}

	/**
	 * Creates a filter to show either maps, documents or both.
	 * 
	 * @param mapsSelected
	 * @param documentsSelected
	 */
	public FilterDTO(boolean mapsSelected, boolean documentsSelected) {
		setMapsSelected(mapsSelected);
		setDocumentsSelected(documentsSelected);
	}

	/**
	 * Sets whether maps are included by the filter.
	 *  
	 * @param mapsSelected
	 */
	public void setMapsSelected(boolean mapsSelected) {
		this.mapsSelected = mapsSelected;
	}

	public boolean isMapsSelected() {
		return mapsSelected;
	}

	/**
	 * Sets whether documents are included by the filter.
	 * 
	 * @param documentsSelected
	 */
	public void setDocumentsSelected(boolean documentsSelected) {
		this.documentsSelected = documentsSelected;
	}

	public boolean isDocumentsSelected() {
		return documentsSelected;
	}
	
	/**
	 * Creates a <code>DetachedCriteria</code> object containing
	 * the specified DTO's information so as to construct queries
	 * on the <code>ImportLog</code> table by matching
	 * the DataType properties.
	 * 
	 * @param persistentClass the persistent class to build the criteria for
	 * @return a restriction for the specific filter
	 */
	public final DetachedCriteria createImportLogCriteriaFromFilter(Class persistentClass) {
		// The restriction is added under the dataType association, so "dataType" inside it names a
		// property of the joined DataType, not of persistentClass.
		Disjunction fullRestriction = createOrRestriction();
		
		DetachedCriteria detachedCriteria = DetachedCriteria.forClass(persistentClass);
		// persistentClass must map an association called dataType. createCriteria joins it with an
		// inner join, so rows without a data type are excluded.
		detachedCriteria.createCriteria("dataType").add(fullRestriction);
		
		return detachedCriteria;
	}

	/**
	 * Creates a <code>DetachedCriteria</code> object containing
	 * the specified DTO's information so as to construct queries
	 * on the <code>IngestQueue</code> table by matching
	 * the ImportLog->DataType properties.
	 * 
	 * @param persistentClass the persistent class to build the criteria for
	 * @return a restriction for the specific filter
	 */
	public final DetachedCriteria createIngestQueueCriteriaFromFilter(Class persistentClass) {
		Disjunction fullRestriction = createOrRestriction();
		
		DetachedCriteria detachedCriteria = DetachedCriteria.forClass(persistentClass);
		// persistentClass must map importLog, and ImportLog must map dataType. Both joins are
		// inner joins, so rows lacking either link are excluded.
		detachedCriteria.createCriteria("importLog")
		                 .createCriteria("dataType")
		                 .add(fullRestriction);
		
		return detachedCriteria;
	}
	
	/**
	 * Creates a <code>DetachedCriteria</code> object containing
	 * the specified DTO's information so as to construct queries
	 * on the <code>IngestLog</code> table by matching
	 * the ImportLog->DataType properties.
	 * 
	 * @param persistentClass the persistent class to build the criteria for
	 * @return a restriction for the specific filter
	 */
	public final DetachedCriteria createIngestLogCriteriaFromFilter(Class persistentClass) {
		Disjunction orRestriction = createOrRestriction();
		createAndRestriction();
		
		DetachedCriteria detachedCriteria = DetachedCriteria.forClass(persistentClass);
		// Same join path as the ingest queue criteria: importLog, then its dataType.
		detachedCriteria.createCriteria("importLog")
		                 .createCriteria("dataType")
		                 .add(orRestriction);
		return detachedCriteria;
	}
    
	/**
	 * Internal method that creates a disjunction for all the eligible data
	 * types (maps & documents).
	 * 
	 * @return disjunction (set of logic OR operators)
	 */
    private Disjunction createOrRestriction() {
        // With both flags false, nothing is added and the disjunction stays empty.
        Disjunction fullRestriction = Restrictions.disjunction();
        
        if (isDocumentsSelected()) {
    		// These literals must match the stored data type names exactly, including case.
    		fullRestriction.add(Restrictions.eq("dataType", "DOCUMENT"));	
        }
        if (isMapsSelected()) {
    		fullRestriction.add(Restrictions.eq("dataType", "MAP"));
        }
		return fullRestriction;
    }
    
	/**
	 * Internal method that creates a conjunction for all the eligible
	 * data types (maps & documents).
	 * 
	 * @return conjunction (set of logic AND operators)
	 */
	private Conjunction createAndRestriction() {
		// This is the negated form of createOrRestriction. With both flags true, nothing is added
		// and the conjunction stays empty.
		Conjunction andRestriction = Restrictions.conjunction();
		
		if (!isDocumentsSelected()) {
			andRestriction.add(Restrictions.ne("dataType", "DOCUMENT"));	
		}
		if (!isMapsSelected()) {
			andRestriction.add(Restrictions.ne("dataType", "MAP"));
		}
		
		return andRestriction;
	}


}
