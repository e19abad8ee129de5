package com.dev.config.bean;

/**
 * Reply of the manual alert switch (old protocol); only its result is read.
 */
public class AlartBean extends DevSetBaseBean {
}
