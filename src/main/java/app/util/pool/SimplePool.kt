package app.util.pool

/**
 * Pool simples de objetos, com capacidade máxima fixa.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) {
    init {
        // A size of zero or below fails here with IllegalArgumentException.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    /**
     * Slots from 0 until size hold pooled objects; every slot from size onward is null.
     */
    val pool: Array<Any?> = arrayOfNulls(maxPoolSize)

    // Quantidade de objetos disponíveis no pool.
    var size: Int = 0

    /**
     * Retorna uma instância do pool, ou null se o pool estiver vazio.
     */
    open fun acquire(): T? {
        if (this.size > 0) {
            val lastPooledIndex = this.size - 1
            // Last in, first out. The slot is cleared so the pool keeps no reference to an object
            // that has been handed out.
            val instance = this.pool[lastPooledIndex] as T
            this.pool[lastPooledIndex] = null
            this.size--
            return instance
        }
        return null
    }

    /**
     * Disponibiliza este objeto de volta ao pool para ser reutilizado; retorna false se o pool estiver cheio.
     */
    open fun release(instance: T): Boolean {
        // This is an identity scan over the pooled slots, so releasing the same object twice
        // throws.
        if (this.isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // When the pool is full the instance is not kept and false is returned.
        if (this.size < this.pool.size) {
            this.pool[this.size] = instance
            this.size++
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean =
        (0 until this.size).any { i -> this.pool[i] === instance }
}
