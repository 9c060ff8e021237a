/*
 * Marker type that adds nothing beyond making implementers Serializable.
 */
package com.zenvetix.study.net;

import java.io.Serializable;

public interface Entity extends Serializable {
}
