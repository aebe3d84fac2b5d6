package com.bridator.forms;

/**
 * Common parent of every form record, so the checks and the PDF filling can take any of them. It
 * adds no bean property: objectToMap reads every property of a record as a String.
 */
public class BaseVo {
}
