/*
 * Holds form data grouped by String key. Each map stores one form object per key, except bgdMap
 * and dzswMap, which store a list per key, and two sets collect keys. Every field starts as an
 * empty HashMap or HashSet, so getters return non-null unless a setter stored null. Getters hand
 * out the live collections, which callers fill in place, while setters swap in a whole collection.
 * Nothing here links keys across maps, and HashMap and HashSet are unsynchronized, so sharing one
 * instance between threads needs outside locking.
 */
package com.bridator.forms;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartForm {
	/**
	 * Putting a second object under an existing key replaces the first, as in every single-value
	 * map here.
	 */
	private Map<String,IndexInf> indexMap=new HashMap<String,IndexInf>();
	private Map<String,JnhkInf> jnhkMap=new HashMap<String,JnhkInf>();				// 境内汇款
	private Map<String,JwhkInf> jwhkMap=new HashMap<String,JwhkInf>();				// 境外汇款
	private Map<String,KjfkInf> kjfkMap=new HashMap<String,KjfkInf>();				// 跨境付款
	/**
	 * A missing key gives null from get, so a caller must put a list before adding the first
	 * element for that key.
	 */
	private Map<String, List<BgdInf> > bgdMap=new HashMap<String, List<BgdInf> >();
	private Map<String, List<DzswInf> > dzswMap=new HashMap<String, List<DzswInf> >();	//电子单证
	private Map<String,JnsrInf> jnsrMap=new HashMap<String,JnsrInf>();				// 境内收入
	private Map<String,SwsrInf> swsrMap=new HashMap<String,SwsrInf>();				// 税务收入
	private Map<String,SrqrInf> srqrMap=new HashMap<String,SrqrInf>();				// 收入确认
	private Map<String,KjskInf> kjskMap=new HashMap<String,KjskInf>();				// 跨境收款
	
	/**
	 * HashSet keeps each key once; adding the same key twice leaves one entry.
	 */
	private Set<String> paymentNeddGenKeySet=new HashSet<String>();							//付款业务
	private Set<String> collectionNeddGenKeySet=new HashSet<String>();							//收款业务
	
	
	
	
	/**
	 * Returns the field itself, so changes the caller makes are seen by every other holder of this
	 * form.
	 */
	public Map<String, IndexInf> getIndexMap() {
		return indexMap;
	}
	/**
	 * Replaces the reference outright. Passing null makes the later getIndexMap return null.
	 */
	public void setIndexMap(Map<String, IndexInf> indexMap) {
		this.indexMap = indexMap;
	}
	public Map<String, JnhkInf> getJnhkMap() {
		return jnhkMap;
	}
	public void setJnhkMap(Map<String, JnhkInf> jnhkMap) {
		this.jnhkMap = jnhkMap;
	}


	public Map<String, JwhkInf> getJwhkMap() {
		return jwhkMap;
	}
	public void setJwhkMap(Map<String, JwhkInf> jwhkMap) {
		this.jwhkMap = jwhkMap;
	}
	public Map<String, KjfkInf> getKjfkMap() {
		return kjfkMap;
	}
	public void setKjfkMap(Map<String, KjfkInf> kjfkMap) {
		this.kjfkMap = kjfkMap;
	}
	 
	/**
	 * The lists come back as stored, with no copy.
	 */
	public Map<String, List<BgdInf>> getBgdMap() {
		return bgdMap;
	}
	public void setBgdMap(Map<String, List<BgdInf>> bgdMap) {
		this.bgdMap = bgdMap;
	}
	public Map<String, List<DzswInf>> getDzswMap() {
		return dzswMap;
	}
	public void setDzswMap(Map<String, List<DzswInf>> dzswMap) {
		this.dzswMap = dzswMap;
	}
	public Map<String, JnsrInf> getJnsrMap() {
		return jnsrMap;
	}
	public void setJnsrMap(Map<String, JnsrInf> jnsrMap) {
		this.jnsrMap = jnsrMap;
	}
	public Map<String, SwsrInf> getSwsrMap() {
		return swsrMap;
	}
	public void setSwsrMap(Map<String, SwsrInf> swsrMap) {
		this.swsrMap = swsrMap;
	}
	public Map<String, SrqrInf> getSrqrMap() {
		return srqrMap;
	}
	public void setSrqrMap(Map<String, SrqrInf> srqrMap) {
		this.srqrMap = srqrMap;
	}
	public Map<String, KjskInf> getKjskMap() {
		return kjskMap;
	}
	public void setKjskMap(Map<String, KjskInf> kjskMap) {
		this.kjskMap = kjskMap;
	}
	/**
	 * The set itself, not a copy, is returned; callers add keys to it directly.
	 */
	public Set<String> getPaymentNeddGenKeySet() {
		return paymentNeddGenKeySet;
	}
	public void setPaymentNeddGenKeySet(Set<String> paymentNeddGenKeySet) {
		this.paymentNeddGenKeySet = paymentNeddGenKeySet;
	}
	public Set<String> getCollectionNeddGenKeySet() {
		return collectionNeddGenKeySet;
	}
	/**
	 * Swaps the whole set; keys held in the previous set are not carried over.
	 */
	public void setCollectionNeddGenKeySet(Set<String> collectionNeddGenKeySet) {
		this.collectionNeddGenKeySet = collectionNeddGenKeySet;
	}
	
	

	
	
	
	
	
}
