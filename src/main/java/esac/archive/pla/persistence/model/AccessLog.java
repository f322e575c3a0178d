/*
 * Maps one row of controls.access_log to a JPA entity holding only a sequence-generated key and a
 * required link to a stats group. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these getter and setter pairs, not through the fields.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;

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

/**
 * One access to the archive, counted under a stats group.
 */
@Entity
@Table(name = "access_log", schema = "controls")
public class AccessLog implements Serializable {

	private Integer accessLogOid;
	private StatsGroup statsGroup;

	public AccessLog() {
	}

	/**
	 * The key stays null on a new object until insert fills it from controls.access_log_oid_seq;
	 * the tests read it afterwards to find the row again.
	 */
	@SequenceGenerator(name="generator", sequenceName="controls.access_log_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "access_log_oid", unique = true, nullable = false)
	public Integer getAccessLogOid() {
		return this.accessLogOid;
	}

	public void setAccessLogOid(Integer accessLogOid) {
		this.accessLogOid = accessLogOid;
	}

	/**
	 * Owning side of StatsGroup.accessLogs.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "stats_group_oid", nullable = false)
	public StatsGroup getStatsGroup() {
		return this.statsGroup;
	}

	public void setStatsGroup(StatsGroup statsGroup) {
		this.statsGroup = statsGroup;
	}

}
