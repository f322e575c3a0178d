/*
 * Maps a row of ingestion.data_type as a JPA entity: a unique data type label with an id drawn
 * from a sequence, plus the inverse side of ImportLog's dataType link.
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
import javax.persistence.UniqueConstraint;

/**
 * The data_type value is unique and non-null. A second row with the same label is refused by the
 * database at flush time, not when the setter is called.
 */
@Entity
@Table(name = "data_type", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = "data_type"))
public class DataType implements Serializable {

	private Integer dataTypeOid;
	private String dataType;
	private Set<ImportLog> importLogs = new HashSet<ImportLog>(0);

	public DataType() {
	}

	public DataType(String dataType) {
		this.dataType = dataType;
	}

	public DataType(String dataType, Set<ImportLog> importLogs) {
		this.dataType = dataType;
		this.importLogs = importLogs;
	}

	@SequenceGenerator(name="generator", sequenceName="ingestion.data_type_data_type_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "data_type_oid", unique = true, nullable = false)
	public Integer getDataTypeOid() {
		return this.dataTypeOid;
	}

	public void setDataTypeOid(Integer dataTypeOid) {
		this.dataTypeOid = dataTypeOid;
	}

	@Column(name = "data_type", unique = true, nullable = false, length = 60)
	public String getDataType() {
		return this.dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * ImportLog.dataType owns the foreign key, so a link is only saved when it is set on the
	 * ImportLog; editing this set has no effect on the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "dataType")
	public Set<ImportLog> getImportLogs() {
		return this.importLogs;
	}

	public void setImportLogs(Set<ImportLog> importLogs) {
		this.importLogs = importLogs;
	}

}
