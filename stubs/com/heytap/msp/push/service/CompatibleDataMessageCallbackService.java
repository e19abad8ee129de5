package com.heytap.msp.push.service;

/** Stand-in for OPPO push's message service for systems before Android Q (same delivery). */
public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
