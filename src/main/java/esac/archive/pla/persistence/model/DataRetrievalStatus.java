/*
 * Maps a row of controls.data_retrieval_status as a JPA entity holding a required status name and
 * an optional description, with a sequence-generated id. It also exposes the inverse side of
 * DataRetrievalLog's status link. Because that set is mapped by the log's dataRetrievalStatus
 * property, the stored link changes only when a log's own status is set. Adding a log to this set
 * alone writes nothing.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "data_retrieval_status", schema = "controls")
public class DataRetrievalStatus implements Serializable {

	private Integer dataRetrievalStatusOid;
	private String name;
	private String description;
	/**
	 * Starts as an empty set so that a new status always has a usable collection. The
	 * three-argument constructor and the setter replace it with the caller's set, and a null
	 * passed there leaves the field null.
	 */
	private Set<DataRetrievalLog> dataRetrievalLogs = new HashSet<DataRetrievalLog>(0);

	public DataRetrievalStatus() {
	}

	/**
	 * The name is the only required column apart from the generated id, so this is the smallest
	 * constructor that yields an insertable row.
	 */
	public DataRetrievalStatus(String name) {
		this.name = name;
	}

	public DataRetrievalStatus(String name,
			String description, Set<DataRetrievalLog> dataRetrievalLogs) {
		this.name = name;
		this.description = description;
		this.dataRetrievalLogs = dataRetrievalLogs;
	}
	
	@SequenceGenerator(name="generator", sequenceName="controls.data_retrieval_status_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "data_retrieval_status_oid", unique = true, nullable = false)
	public Integer getDataRetrievalStatusOid() {
		return this.dataRetrievalStatusOid;
	}

	public void setDataRetrievalStatusOid(Integer dataRetrievalStatusOid) {
		this.dataRetrievalStatusOid = dataRetrievalStatusOid;
	}

	@Column(name = "name", nullable = false, length = 15)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "description", length = 70)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataRetrievalStatus")
	public Set<DataRetrievalLog> getDataRetrievalLogs() {
		return this.dataRetrievalLogs;
	}

	public void setDataRetrievalLogs(Set<DataRetrievalLog> dataRetrievalLogs) {
		this.dataRetrievalLogs = dataRetrievalLogs;
	}

}
