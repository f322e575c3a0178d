/*
 * Maps one row of the controls.data_retrieval_log table as a JPA entity. Each row records a data
 * retrieval request: its user, status, statistics group and origin, its start and end times, size
 * figures, media, site, mode and request id. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through these accessors rather than through the
 * fields. The four links are lazy, non-nullable many-to-one joins owned by this side.
 * DataRetrievalStatus maps the reverse of the status link through the property name
 * dataRetrievalStatus, so that getter's name is part of the mapping.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * Because reqid is unique, no two logs can share a request id. A duplicate is refused by the
 * database when the insert or update is flushed, not when setReqid is called.
 */
@Entity
@Table(name = "data_retrieval_log", schema = "controls", uniqueConstraints = @UniqueConstraint(columnNames = "reqid"))
public class DataRetrievalLog implements Serializable {

	private Integer dataRetrievalLogOid;
	private User user;
	private DataRetrievalStatus dataRetrievalStatus;
	private StatsGroup statsGroup;
	private Origin origin;
	private String media;
	private BigDecimal totalsize;
	private Date startTime;
	private Date endTime;
	private Integer reqid;
	private String internetSite;
	private Character mode;
	private Double size;

	/**
	 * JPA needs this no-argument constructor to build entities for loaded rows; the column values
	 * then arrive through the setters.
	 */
	public DataRetrievalLog() {
	}

	/**
	 * Sets just the four associations whose join columns are non-nullable, the minimum a row needs
	 * to be inserted. The id stays null until the sequence fills it in at persist.
	 */
	public DataRetrievalLog(User user, DataRetrievalStatus dataRetrievalStatus, StatsGroup statsGroup, Origin origin) {
		this.user = user;
		this.dataRetrievalStatus = dataRetrievalStatus;
		this.statsGroup = statsGroup;
		this.origin = origin;
	}

	public DataRetrievalLog(User user, DataRetrievalStatus dataRetrievalStatus, StatsGroup statsGroup, Origin origin,
			String media, BigDecimal totalsize, Date startTime, Date endTime, Integer reqid, String internetSite,
			Character mode, Double size) {
		this.user = user;
		this.dataRetrievalStatus = dataRetrievalStatus;
		this.statsGroup = statsGroup;
		this.origin = origin;
		this.media = media;
		this.totalsize = totalsize;
		this.startTime = startTime;
		this.endTime = endTime;
		this.reqid = reqid;
		this.internetSite = internetSite;
		this.mode = mode;
		this.size = size;
	}

	/**
	 * The id is drawn from the controls.dd_log_oid_seq sequence when the entity is persisted, so
	 * new logs are built with it unset.
	 */
	@SequenceGenerator(name="generator", sequenceName="controls.dd_log_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "data_retrieval_log_oid", unique = true, nullable = false)
	public Integer getDataRetrievalLogOid() {
		return this.dataRetrievalLogOid;
	}

	public void setDataRetrievalLogOid(Integer dataRetrievalLogOid) {
		this.dataRetrievalLogOid = dataRetrievalLogOid;
	}

	/**
	 * Fetched lazily, so the User is loaded on first access rather than with the log. Leaving it
	 * null makes the insert fail on the non-nullable user_oid column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid", nullable = false)
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "data_retrieval_status_oid", nullable = false)
	public DataRetrievalStatus getDataRetrievalStatus() {
		return this.dataRetrievalStatus;
	}

	public void setDataRetrievalStatus(DataRetrievalStatus dataRetrievalStatus) {
		this.dataRetrievalStatus = dataRetrievalStatus;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "stats_group_oid", nullable = false)
	public StatsGroup getStatsGroup() {
		return this.statsGroup;
	}

	public void setStatsGroup(StatsGroup statsGroup) {
		this.statsGroup = statsGroup;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "origin_oid", nullable = false)
	public Origin getOrigin() {
		return this.origin;
	}

	public void setOrigin(Origin origin) {
		this.origin = origin;
	}

	@Column(name = "media", length = 10)
	public String getMedia() {
		return this.media;
	}

	public void setMedia(String media) {
		this.media = media;
	}

	/**
	 * BigDecimal keeps the exact decimal value; the column is declared with a precision of 8
	 * digits.
	 */
	@Column(name = "totalsize", precision = 8)
	public BigDecimal getTotalsize() {
		return this.totalsize;
	}

	public void setTotalsize(BigDecimal totalsize) {
		this.totalsize = totalsize;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, and endTime is mapped the same way.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "start_time", length = 8)
	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "end_time", length = 8)
	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	@Column(name = "reqid", unique = true)
	public Integer getReqid() {
		return this.reqid;
	}

	public void setReqid(Integer reqid) {
		this.reqid = reqid;
	}

	@Column(name = "internet_site", length = 100)
	public String getInternetSite() {
		return this.internetSite;
	}

	public void setInternetSite(String internetSite) {
		this.internetSite = internetSite;
	}

	/**
	 * A single-character column; a null Character is written as SQL null.
	 */
	@Column(name = "mode", length = 1)
	public Character getMode() {
		return this.mode;
	}

	public void setMode(Character mode) {
		this.mode = mode;
	}

	@Column(name = "size", precision = 8, scale = 0)
	public Double getSize() {
		return this.size;
	}

	public void setSize(Double size) {
		this.size = size;
	}

}
