/*
 * Maps a row of ingestion.import_log as a JPA entity, recording one imported file. Each row holds
 * the file's status, format and data type, its name and size, its old and new paths, the time of
 * import, and an optional instrument and map type. This side owns three lazy, non-nullable
 * many-to-one links to FileStatus, FileFormat and DataType, whose inverse sets are mapped by the
 * property names used here. IngestLog and IngestQueue in turn refer back to an import through a
 * property named importLog, which feeds the two sets held here.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "import_log", schema = "ingestion")
public class ImportLog implements Serializable {

	private Integer importLogOid;
	private FileStatus fileStatus;
	private FileFormat fileFormat;
	private DataType dataType;
	private String fileName;
	private Integer fileSize;
	private String pathOld;
	private String pathNew;
	private Date dateImported;
	private String instrument;
	private String mapType;
	/**
	 * Both sets start empty so that a new import has non-null collections. They are filled from
	 * IngestLog and IngestQueue rows when first read after loading.
	 */
	private Set<IngestLog> ingestLogs = new HashSet<IngestLog>(0);
	private Set<IngestQueue> ingestQueues = new HashSet<IngestQueue>(0);

	public ImportLog() {
	}

	/**
	 * Takes exactly the columns that are declared non-nullable, so the result can be inserted once
	 * each value is non-null. In this form, instrument and mapType stay null and both sets stay
	 * empty.
	 */
	public ImportLog(FileStatus fileStatus, FileFormat fileFormat,
			DataType dataType, String fileName, Integer fileSize,
			String pathOld, String pathNew, Date dateImported) {
		this.fileStatus = fileStatus;
		this.fileFormat = fileFormat;
		this.dataType = dataType;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.pathOld = pathOld;
		this.pathNew = pathNew;
		this.dateImported = dateImported;
	}

	/**
	 * Adds the optional instrument and map type and the two inverse sets. Passing null for a set
	 * leaves that field null instead of empty.
	 */
	public ImportLog(FileStatus fileStatus, FileFormat fileFormat,
			DataType dataType, String fileName, Integer fileSize,
			String pathOld, String pathNew, Date dateImported,
			String instrument, String mapType, Set<IngestLog> ingestLogs, Set<IngestQueue> ingestQueues) {
		this.fileStatus = fileStatus;
		this.fileFormat = fileFormat;
		this.dataType = dataType;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.pathOld = pathOld;
		this.pathNew = pathNew;
		this.dateImported = dateImported;
		this.instrument = instrument;
		this.mapType = mapType;
		this.ingestLogs = ingestLogs;
		this.ingestQueues = ingestQueues;
	}

	/**
	 * The id comes from the ingestion.import_log_import_log_oid_seq sequence at persist time, so
	 * new imports are built with it unset.
	 */
	@SequenceGenerator(name="generator", sequenceName="ingestion.import_log_import_log_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "import_log_oid", unique = true, nullable = false)
	public Integer getImportLogOid() {
		return this.importLogOid;
	}

	public void setImportLogOid(Integer importLogOid) {
		this.importLogOid = importLogOid;
	}

	/**
	 * The join column is status_oid. FileStatus's importLogs set is mapped by this property, so
	 * the link is saved by setting it here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "status_oid", nullable = false)
	public FileStatus getFileStatus() {
		return this.fileStatus;
	}

	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	/**
	 * Lazily loaded; a null format fails the non-nullable file_format_oid column on insert.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "file_format_oid", nullable = false)
	public FileFormat getFileFormat() {
		return this.fileFormat;
	}

	public void setFileFormat(FileFormat fileFormat) {
		this.fileFormat = fileFormat;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_type_oid", nullable = false)
	public DataType getDataType() {
		return this.dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	@Column(name = "file_name", nullable = false, length = 100)
	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Integer holds sizes up to 2,147,483,647. A file of 3,000,000,000 units therefore cannot be
	 * stored here, unlike File.size, which is a Long.
	 */
	@Column(name = "file_size", nullable = false)
	public Integer getFileSize() {
		return this.fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * The old and new paths are both required, and each is declared with a maximum length of 100
	 * characters.
	 */
	@Column(name = "path_old", nullable = false, length = 100)
	public String getPathOld() {
		return this.pathOld;
	}

	public void setPathOld(String pathOld) {
		this.pathOld = pathOld;
	}

	@Column(name = "path_new", nullable = false, length = 100)
	public String getPathNew() {
		return this.pathNew;
	}

	public void setPathNew(String pathNew) {
		this.pathNew = pathNew;
	}

	/**
	 * Stored with both date and time, and required on every row.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "date_imported", nullable = false, length = 8)
	public Date getDateImported() {
		return this.dateImported;
	}

	public void setDateImported(Date dateImported) {
		this.dateImported = dateImported;
	}

	/**
	 * Optional, and left null by the eight-argument constructor; mapType below behaves the same
	 * way.
	 */
	@Column(name = "instrument", length = 100)
	public String getInstrument() {
		return this.instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	@Column(name = "map_type", length = 100)
	public String getMapType() {
		return this.mapType;
	}

	public void setMapType(String mapType) {
		this.mapType = mapType;
	}

	/**
	 * IngestLog owns this link through its importLog property, so adding to the set does not write
	 * a foreign key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "importLog")
	public Set<IngestLog> getIngestLogs() {
		return this.ingestLogs;
	}

	public void setIngestLogs(Set<IngestLog> ingestLogs) {
		this.ingestLogs = ingestLogs;
	}
	
	/**
	 * Loaded lazily from IngestQueue rows that reference this import, and mapped the same way as
	 * ingestLogs.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "importLog")
	public Set<IngestQueue> getIngestQueues() {
		return this.ingestQueues;
	}

	public void setIngestQueues(Set<IngestQueue> ingestQueues) {
		this.ingestQueues = ingestQueues;
	}

}
