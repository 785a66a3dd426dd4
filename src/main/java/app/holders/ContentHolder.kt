/*
 * Wraps a ContactFormService in a holder exposing it as content.
 */
package app.holders

import app.contact.domain.ContactFormService

class ContentHolder(val content: ContactFormService)
